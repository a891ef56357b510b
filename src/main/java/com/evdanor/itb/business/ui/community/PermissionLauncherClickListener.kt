/*
 * Launches, on click, a permission request whose contents depend on index and on the platform
 * version, with TIRAMISU (API 33) as the dividing line. The launcher takes Any? because some
 * branches pass an array of permissions and others a single string.
 */
package com.evdanor.itb.business.ui.community

import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher

// The index selects which screen's permission request this listener launches.
class PermissionLauncherClickListener(
    private val launcher: ActivityResultLauncher<Any?>,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            // Index 0 asks for media reading: from API 33 for images and video as separate
            // permissions, and below that for the single external storage read permission.
            0 -> launcher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                } else {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                }
            )
            // Index 1 asks for the camera, and below API 33 it also asks for external storage
            // write.
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(arrayOf("android.permission.CAMERA"))
            } else {
                launcher.launch(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"))
            }
            // Indexes 2 and 3 both launch the contacts permission as a plain string rather than an
            // array, so this launcher must accept a single string.
            2 -> this.launcher.launch("android.permission.READ_CONTACTS")
            3 -> launcher.launch("android.permission.READ_CONTACTS")
            // Index 4 pairs the camera with image reading on API 33 and up, and with storage write
            // below.
            4 -> launcher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
                } else {
                    arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                }
            )
            else -> launcher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Any index outside 0 to 4 asks for the camera on every version, and below API
                    // 33 it adds storage write.
                    arrayOf("android.permission.CAMERA", "android.permission.CAMERA")
                } else {
                    arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                }
            )
        }
    }
}
