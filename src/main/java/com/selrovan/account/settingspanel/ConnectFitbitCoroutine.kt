/*
 * Completes a Fitbit connection after the OAuth redirect. The auth code from uri is exchanged for
 * a token through fitbitRepository, and the token and Fitbit flags are saved on the stored user.
 * The Fitbit row is then set to SYNCING and fitbitSync runs, and only after that is the pending
 * flag cleared and a connected SyncEvent sent.
 */
package com.selrovan.account.settingspanel

import android.net.Uri
import app.analytics2.EventBus2
import app.analytics2.SyncEvent
import app.util.AppUtils
import asyncutil.RxAwait
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.exception.ErrorHandler
import com.selrovan.account.R
import di.Logger2
import org.joda.time.DateTime

/**
 * Reads the auth code from the Fitbit redirect [uri], exchanges it for a token, stores it on the
 * user and starts syncing. Errors other than unknown ones are shown as an alert; the loading flag
 * is always reset afterwards.
 */
internal suspend fun SettingsPanelProdViewModel.connectFitbit(uri: Uri) {
    val basicAuthHeader = AppUtils.getBasicAuthHeader()
    // Both values are obtained before the try block and before isLoading is set, so an exception
    // here reaches neither the alert nor the finally. A null result fails later at the !! inside
    // the try.
    val authCode = RxAwait.awaitValue(AppUtils.handleRedirectUri(uri))
    mutableUiState.value = mutableUiState.value.copy(isLoading = true)
    try {
        val tokenResponse = fitbitRepository.exchangeAuthCode(
            basicAuthHeader = basicAuthHeader!!,
            authCode = authCode!!,
            clientId = "YOUR_FITBIT_CLIENT_ID",
            callback = "sampleapp://auth/fitbit",
        )
        val user = getUser()
        // With no stored user nothing is saved, but the SYNCING state and the sync below still
        // run.
        if (user != null) {
            user.fitbitToken = tokenResponse.accessToken
            user.isConnectedFitbit = true
            user.stepTracking = StepTrackingType.FITBIT
            user.lastSyncedDate = DateTime.now()
            user.lastSyncedDateWithFitbit = DateTime.now()
            RxAwait.awaitCompletion(userRepository.updateUser(user))
        }
        mutableUiState.value = mutableUiState.value.copy(
            fitbit = SettingConnectionState.SYNCING,
        )
        fitbitSync.sync()
        prefUtils.isFitbitSyncPending = false
        EventBus2.dispatchAll(SyncEvent(connected = true))
    } catch (e: Exception) {
        val error = ErrorHandler.handleException(e)
        Logger2.logError(e)
        Logger2.logApiError(error)
        if (error.errorCode != ErrorHandler.UNKNOWN) {
            mutableAlertError.value = AlertError(
                resourceFetcher.getString(R.string.settings_fitbit_error_title),
                resourceFetcher.getString(R.string.settings_fitbit_error_content),
            )
        }
    } finally {
        mutableUiState.value = mutableUiState.value.copy(isLoading = false)
    }
}
