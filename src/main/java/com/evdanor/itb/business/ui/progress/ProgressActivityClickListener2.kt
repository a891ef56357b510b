/*
 * Maps a numeric id fixed at construction to one action: 0 navigates back, 1 opens the activity
 * tracker, and any other value starts export.
 */
package com.evdanor.itb.business.ui.progress

import android.os.Build
import android.view.View
import navigation.navigateBack

internal class ProgressActivityClickListener2(
    private val fragment: ProgressActivityFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> fragment.navigateBack()
            1 -> fragment.openActivityTracker()
            else -> {
                when {
                    // On API 33 and above, export runs directly. Below that, the fragment's
                    // launcher first requests write-storage permission.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> fragment.onExportClick()
                    else -> fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        }
    }
}
