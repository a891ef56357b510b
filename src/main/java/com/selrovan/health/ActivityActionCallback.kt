/*
 * Ends the health screen with a result picked by an integer action: 0 cancels and goes back, and
 * any other value finishes with success and an extra saying every permission is held.
 */
package com.selrovan.health

import android.app.Activity
import android.content.Intent

class ActivityActionCallback(
    val activity: HealthConnectActivity,
    private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("com.healthconnect.has_all_permissions", true)
                })
                activity.finish()
            }
        }
    }
}
