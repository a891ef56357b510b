/*
 * Gives the settings panel a fixed starting state instead of live data.
 */
package com.selrovan.account.settingspanel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.db.enums.StepTrackingType;

import kotlinx.coroutines.flow.MutableStateFlow;

@StabilityInferred(parameters = 1)
public final class SettingsPanelMockViewModel extends SettingsPanelViewModel {
    public SettingsPanelMockViewModel() {
        MutableStateFlow<SettingsPanelViewState> mutableUiState = this.get_uiState();
        ConnectionState connectionState = ConnectionState.DISCONNECTED;
        // Replaces the base class's state flow value at construction: both connections are
        // disconnected, every text is empty, every flag is false, and the step tracking type is
        // fixed.
        mutableUiState.setValue(new SettingsPanelViewState(false, connectionState, "", connectionState, "", false, StepTrackingType.FITBIT, "", false, new QuabetroCareData("", false, "", "", null), false, false));
    }
}
