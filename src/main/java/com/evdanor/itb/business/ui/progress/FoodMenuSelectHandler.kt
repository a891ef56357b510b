/*
 * Maps a chosen menu item, by its order, to an action on the food progress fragment: order 0
 * exports logs, order 1 opens search, any other order does nothing.
 */
package com.evdanor.itb.business.ui.progress

import android.Manifest
import android.os.Build
import android.view.MenuItem

internal class FoodMenuSelectHandler(private val fragment: ProgressFoodFragment) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when {
            item.order == 0 -> exportClick()
            item.order == 1 -> openTracker()
        }
    }

    private fun exportClick() {
        // Below Android 13 the storage-write permission is requested first instead of exporting
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            fragment.exportLogs()
        }
    }

    private fun openTracker() {
        fragment.openSearch()
    }
}
