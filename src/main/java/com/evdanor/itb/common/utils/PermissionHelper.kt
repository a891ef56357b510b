package com.evdanor.itb.common.utils

import android.content.pm.PackageManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** A view's click that asks for the permissions first and hands on whether all were granted. */
object PermissionHelper {
    fun requestOnClick(activity: ComponentActivity, view: View, onResult: (Boolean) -> Unit, vararg permissions: String) {
        view.setOnClickListener {
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                onResult(true)
                return@setOnClickListener
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "PermissionHelper", ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                onResult(result.isNotEmpty() && result.values.all { it })
            }
            launcher.launch(arrayOf(*permissions))
        }
    }
}
