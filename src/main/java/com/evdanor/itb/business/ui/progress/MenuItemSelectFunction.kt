/*
 * Handles toolbar item taps on the weight progress screen, choosing the action by the item's order
 * and not by its id.
 */
package com.evdanor.itb.business.ui.progress

import android.Manifest
import android.os.Build
import android.view.MenuItem
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import app.codeless.AppUtils
import org.joda.time.DateTime

class MenuItemSelectFunction(
    private val fragment: ProgressWeightFragment,
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when {
            // Order 0 exports logs.
            item.order == 0 -> {
                // From API 33 the export runs directly. Older versions first request storage write
                // permission through the fragment's launcher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.exportLogs()
                } else {
                    fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            // Order 1 opens weight tracking for the current moment. Any other order is ignored.
            item.order == 1 -> {
                with(AppUtils) { fragment.startFragment(TrackWeightFragment.getInstance(DateTime.now(), "Progress - Weight")) }
            }
        }
    }
}
