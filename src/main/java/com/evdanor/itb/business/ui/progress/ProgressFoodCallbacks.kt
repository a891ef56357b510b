/*
 * Food counterpart of the activity callbacks. A chosen range is logged under "Food" with an empty
 * mode and then saved as the fragment's period, even when null. A permission grant runs
 * exportLogs, and a refusal shows a toast.
 */
package com.evdanor.itb.business.ui.progress

import androidx.activity.result.ActivityResultCallback
import app.analytics2.AnalyticsTracker2

class ProgressFoodCallbacks(private val fragment: ProgressFoodFragment) :
    DateRangeSelectionListener, ActivityResultCallback<Boolean> {
    override fun onRangeSelected(value: String?) {
        value?.let {
            AnalyticsTracker2.trackProgressDetail(
                fragment.source.orEmpty(),
                it,
                "Food",
                ""
            )
        }
        fragment.period = value
    }

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.exportLogs()
        } else {
            fragment.showToast("Permission denied!")
        }
    }
}
