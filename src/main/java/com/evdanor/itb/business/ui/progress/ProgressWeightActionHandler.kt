/*
 * Handles user actions on the weight progress screen by acting on the fragment. Item taps open a
 * milestone dialog, range choices are tracked and stored on the fragment, and the Boolean activity
 * result picks between exporting logs and a denial toast.
 */
package com.evdanor.itb.business.ui.progress

import app.analytics2.AnalyticsTracker2
import androidx.activity.result.ActivityResultCallback
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.common.adapter.ItemClickListener
import com.evdanor.itb.common.adapter.ItemLongClickListener
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.milestone.MilestoneDialogHelper

class ProgressWeightActionHandler(val fragment: ProgressWeightFragment) :
    ItemClickListener,
    ItemLongClickListener,
    DateRangeSelectionListener,
    ActivityResultCallback<Boolean> {

    override fun onItemClick(position: Int) {
        val adapter = fragment.weightAdapter
        val progress = adapter!!.data[position] as ProgressCompat
        val milestone = progress.milestoneType
        // Entries with no weight milestone do nothing, and dialogForMilestone may return null, in
        // which case no dialog shows.
        if (milestone == MilestoneType.WEIGHT_NONE) return
        val dialog = MilestoneDialogHelper.dialogForMilestone(milestone)
        dialog?.show(fragment.childFragmentManager, "congratulation")
    }

    override fun onRangeSelected(range: String?) {
        // A null range is not tracked but is still stored in period.
        range?.let {
            val launchingSource = fragment.source
            AnalyticsTracker2.trackProgressDetail(launchingSource ?: "", it, "Weight", "")
        }
        fragment.period = range
    }

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.exportLogs()
        } else {
            fragment.showToast("Permission denied!")
        }
    }
}
