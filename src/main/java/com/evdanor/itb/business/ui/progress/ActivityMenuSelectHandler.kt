/*
 * Maps a chosen menu item, by its order, to an action on the activity progress fragment: exporting
 * or opening the activity tracker.
 */
package com.evdanor.itb.business.ui.progress

import android.Manifest
import android.os.Build
import android.view.MenuItem

internal class ActivityMenuSelectHandler(private val fragment: ProgressActivityFragment) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when {
            item.order == 0 -> exportClick()
            item.order == 1 -> openTracker()
        }
    }

    private fun exportClick() {
        // Below Android 13, export first asks for storage-write permission through the fragment's
        // launcher.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            fragment.onExportClick()
        }
    }

    private fun openTracker() {
        fragment.openActivityTracker()
    }
}
