package com.selrovan.account.settingspanel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.c2_2;

/**
 * Seeds the UI state with both connection fields set to DISCONNECTED before anything else can read
 * it.
 */
@StabilityInferred(parameters = 1)
public final class SettingsPanelMockViewModel extends SettingsPanelViewModel {
    public SettingsPanelMockViewModel() {
        c2_2 mutableUiState = this.mutableUiState;
        ConnectionState connectionState = ConnectionState.DISCONNECTED;
        mutableUiState.j(null, new SettingsPanelViewState(connectionState, connectionState, 2676));
    }
}
