/*
 * Serves the log-export screen both as a permission-result callback and as a date-picker listener.
 * When permission is granted, it opens the export through the fragment with a DismissingCallback
 * and tracks the export with the selected range; when it is refused, it shows a toast. A picked
 * date is stored on the fragment as its start or end date, chosen by mode, and shown formatted in
 * the matching label.
 */
package com.evdanor.itb.business.ui.setting

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.DateOptionLayout
import org.joda.time.DateTime
import app.analytics2.AnalyticsTracker2

class ExportLogsListener(
    val fragment: ExportLogsFragment,
    val mode: Int
) : ActivityResultCallback<Any?>, DateOptionLayout.OnDateSelectedListener {
    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        if (granted) {
            fragment.openWith(fragment.requireContext(), DismissingCallback(fragment, 1))
            val exportType = fragment.selectedRange
            // A null selected range is tracked as an empty string.
            AnalyticsTracker2.trackDataExport(exportType ?: "", "All", "Settings")
        } else {
            Toast.makeText(fragment.requireContext(), "Permission denied!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDateSelected(date: DateTime, year: Int, month: Int, dayOfMonth: Int) {
        // Mode 1 sets the start date; any other value sets the end date.
        when (mode) {
            1 -> {
                fragment.startDate = date
                fragment.startContent?.text = DateUtils.format(date, "MMM dd, yyyy")
            }
            else -> {
                fragment.endDate = date
                fragment.endContent?.text = DateUtils.format(date, "MMM dd, yyyy")
            }
        }
    }


}
