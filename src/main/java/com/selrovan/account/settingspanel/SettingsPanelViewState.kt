/*
 * Immutable snapshot of the settings panel. Every field has a default, so the no-argument
 * constructor gives a non-pro, disconnected, not-loading panel with empty texts, hidden optional
 * rows and step tracking on FITBIT.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.enums.StepTrackingType

data class SettingsPanelViewState(
    val isPro: Boolean = false,
    val healthConnect: ConnectionState = ConnectionState.DISCONNECTED,
    val healthConnectSubTitle: String = "",
    val fitbit: ConnectionState = ConnectionState.DISCONNECTED,
    val fitbitSubTitle: String = "",
    val showFitbitWebView: Boolean = false,
    val stepTracking: StepTrackingType = StepTrackingType.FITBIT,
    val fullVersionName: String = "",
    val showDebugRow: Boolean = false,
    val quabetroCareData: QuabetroCareData = QuabetroCareData("", false, "", "", null),
    val showStepPickerRow: Boolean = false,
    val isLoading: Boolean = false
)
