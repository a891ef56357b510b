/*
 * Starts an activity-result launcher with an input chosen by mode: 0 sends camera and photo-access
 * permissions, 1 sends ClientConfigurator's camera input, 2 sends an image MIME type, and any
 * other mode sends Health Connect permissions.
 */
package com.evdanor.itb.business.ui.community

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import com.selrovan.health.HealthConnectRepository
import camera.ClientConfigurator

class PermissionLauncherAction(
    val launcher: ManagedActivityResultLauncher<Any, *>,
    val mode: Int
) : Function0<Unit> {

    // The mode selects which input the launcher is started with
    override fun invoke() {
        when (mode) {
            // Android 13 (TIRAMISU) and newer request READ_MEDIA_IMAGES; older versions request
            // WRITE_EXTERNAL_STORAGE instead.
            0 -> launcher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
                else
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            )
            1 -> launcher.launch(ClientConfigurator.cameraInput)
            2 -> launcher.launch("image/*")
            else -> launcher.launch(HealthConnectRepository.requiredPermissions)
        }
    }
}
