/*
 * Routes one of two callbacks into the settings view model, picked by the selector fixed at
 * construction; each path casts its untyped argument to the type it expects and returns Unit.
 */
package com.selrovan.account.settingspanel

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.evdanor.itb.common.db.enums.StepTrackingType

class SettingsPanelCallback(private val viewModel: SettingsPanelProdViewModel, private val selector: Int) :
    (Any?) -> Any
{
    override fun invoke(p1: Any?): Any {
        when (this.selector) {
            0 -> {
                val activityResult = p1 as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    // A result that is not OK skips the update; an OK result with no intent or
                    // without the flag reports false.
                    val hasHealthConnectResult = intent?.getBooleanExtra(
                        "com.healthconnect.has_all_permissions",
                        false
                    ) ?: false
                    viewModel.setHealthKitConnected(hasHealthConnectResult)
                }
                return Unit
            }

            else -> {
                val stepTracking = p1 as StepTrackingType
                viewModel.setStepTracking(stepTracking)
                return Unit
            }
        }
    }
}
