/*
 * Disconnects Fitbit from the settings view model. It waits for loadConnections, clears the token
 * and connected flag on the stored user and saves it. It then clears the pending-sync preference
 * and sends a disconnected SyncEvent, with isLoading set for the whole sequence.
 */
package com.selrovan.account.settingspanel

import app.analytics2.EventBus2
import app.analytics2.SyncEvent
import app.callbacks3.SyncController
import kotlinx.coroutines.rx2.await
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.exception.ErrorHandler
import com.selrovan.account.R
import di.Logger2

/**
 * Disconnects Fitbit and clears the user's Fitbit token. Errors other than unknown ones are shown
 * as an alert; the loading flag is always reset afterwards.
 */
internal suspend fun SettingsPanelProdViewModel.disconnectFitbit() {
    _uiState.value = _uiState.value.copy(isLoading = true)
    try {
        // blockingFirst blocks the calling thread until the first emission and discards that
        // value; an error or an empty stream throws into the catch below.
        SyncController(userRepository).loadConnections().blockingFirst()
        val user = getUser()
        if (user != null) {
            user.fitbitToken = ""
            user.isConnectedFitbit = false
            // Without HealthKit, stepTracking keeps its previous value, which may still be FITBIT.
            if (user.isConnectedHealthKit) user.stepTracking = StepTrackingType.HEALTH_KIT
            userRepository.updateUser(user).await()
        }
        prefUtils.isFitbitSyncPending = false
        EventBus2.dispatchAll(SyncEvent(connected = false))
    } catch (e: Exception) {
        val error = ErrorHandler.handleException(e)
        Logger2.logError(e)
        Logger2.logApiError(error)
        if (error.errorCode != ErrorHandler.UNKNOWN) {
            _alertError.value = AlertError(
                resourceFetcher.getString(R.string.settings_fitbit_error_title),
                resourceFetcher.getString(R.string.settings_fitbit_disconnect_error),
            )
        }
    } finally {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }
}
