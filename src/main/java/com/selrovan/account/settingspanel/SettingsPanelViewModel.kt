/*
 * Base settings view model that exposes the panel state and an optional alert as StateFlows. The
 * mutable flows are public, so subclasses and actions write them directly. The default
 * setStepTracking only records the choice, and getConnectionStatus always reports DISCONNECTED.
 */
package com.selrovan.account.settingspanel

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.selrovan.account.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class SettingsPanelViewModel : ViewModel() {
    val _uiState = MutableStateFlow(SettingsPanelViewState())
    val uiState: StateFlow<SettingsPanelViewState> = _uiState

    val _alertError = MutableStateFlow<AlertError?>(null)
    val alertError: StateFlow<AlertError?> = _alertError

    open fun setStepTracking(step: StepTrackingType) {
        _uiState.value = _uiState.value.copy(stepTracking = step)
    }

    open fun getConnectionStatus(): ConnectionAction {
        return ConnectionAction.DISCONNECTED
    }

    companion object {
        /**
         * A string resource id, not the message text itself.
         */
        val fitbitMessage: Int = R.string.settings_fitbit_message
    }
}
