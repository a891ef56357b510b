/*
 * Click handler that launches a multi-permission request, choosing the permission list from kind
 * and the device's Android version. From Android 13 (TIRAMISU) on, write access to external
 * storage is never requested; kind 0 then asks for the camera alone.
 */
package com.evdanor.itb.business.ui.community

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher

class PermissionRequestHandler(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        this.kind.let {
            // Only 0 is matched explicitly, so 1, 5 or -1 all take the second branch.
            when (it) {
                // Share screen: camera permission
                0 -> launcher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                        Manifest.permission.CAMERA
                    )
                    else arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
                // Profile photo: camera plus image access
                else -> launcher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.READ_MEDIA_IMAGES"
                    ) else arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                )
            }
        }
    }
}
