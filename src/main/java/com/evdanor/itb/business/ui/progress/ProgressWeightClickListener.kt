/*
 * Routes clicks on the weight progress screen by the action value fixed at construction: 0 goes
 * back, 1 opens TrackWeightFragment for now, and any other value exports logs.
 */
package com.evdanor.itb.business.ui.progress

import android.os.Build
import android.view.View
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import navigation.navigateBack
import navigation.show
import org.joda.time.DateTime

internal class ProgressWeightClickListener(
    private val fragment: ProgressWeightFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.navigateBack()
            1 -> fragment.show(
                TrackWeightFragment.getInstance(DateTime.now(), "Progress - Weight"),
            )
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 on the task runs without asking for the storage permission
                fragment.exportLogs()
            } else {
                // Below API 33 the export is not started here; the write storage permission is
                // requested through the fragment's launcher instead.
                fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }
}
