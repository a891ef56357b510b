/*
 * Reacts to picker text by mode, either as an Rx consumer or through the callback path, to keep
 * dependent pickers consistent or to switch the API endpoint.
 */
package com.evdanor.itb.business.ui.setting

import app.profile.ApiCallback2
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.utils.AppHolder
import api2.Loaders
import io.reactivex.functions.Consumer

class SettingsPreferenceListener(
    val fragment: SettingsFragment,
    val mode: Int
) : ApiCallback2<CharSequence>(), Consumer<CharSequence> {
    /** The debounced text of the fragment's pickers, handed on as a result. */
    override fun accept(result: CharSequence) = onSuccess("", result)

    override fun onSuccess(message: String, result: CharSequence) {
        when (mode) {
            0 -> {
                // Choosing "Daily" pins extra allowance to use-activity-first and disables that
                // picker. Any other text re-enables it without changing its selection.
                val isNotUseActivityFirst = result.toString() != "Daily"
                if (!isNotUseActivityFirst) {
                    fragment.binding.layoutExtraAllowance.selected =
                        ExtraAllowanceType.USE_ACTIVITY_FIRST.value
                }
                fragment.binding.layoutExtraAllowance.isEnabled = isNotUseActivityFirst
                return
            }
            1 -> {
                // In the same way, "Manually Redeem" pins activity allowance to weekly and
                // disables that picker.
                val isNotUseWeekly = result.toString() != "Manually Redeem"
                if (!isNotUseWeekly) {
                    fragment.binding.layoutActivityAllowance.selected =
                        ActivityAllowance.USE_WEEKLY.activityAllowance
                }
                fragment.binding.layoutActivityAllowance.isEnabled = isNotUseWeekly
                return
            }
            else -> {
                // Endpoint index 1 sets staging, 2 sets dev, and any other index clears both
                // flags. The loader is reinitialized only after both flags are written.
                val isStaging = fragment.binding.layoutApiEndpoint.selected == 1
                val devMode = fragment.binding.layoutApiEndpoint.selected == 2
                val editor = AppHolder.preferences.editor
                editor.putBoolean("isStaging", isStaging)
                editor.apply()
                editor.putBoolean("isDev", devMode)
                editor.apply()
                Loaders.loader.initialize()
                return
            }
        }
    }
}
