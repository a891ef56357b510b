/*
 * Asks for camera access through the fragment's permissionLauncher. From Android 13 (TIRAMISU)
 * onward only CAMERA is requested; on older versions WRITE_EXTERNAL_STORAGE is requested as well.
 */
package com.evdanor.itb.business.ui.search

import android.Manifest
import android.os.Build

internal class ScanPermissionAction(private val receiver: SearchFragment) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            receiver.permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            receiver.permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }
}
