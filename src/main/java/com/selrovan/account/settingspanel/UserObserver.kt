/*
 * Keeps the settings panel's connection rows in step with the user. For each non-null user
 * emitted, it derives the Fitbit and Health Connect states and subtitles, the pro flag and whether
 * the step-source picker shows, then merges them into the UI state. collectLatest cancels a pass
 * still suspended in the sync checks when a newer user arrives, so only the latest user's result
 * is written. The call stays suspended while the flow keeps emitting.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.DateUtils
import com.selrovan.account.R
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTime
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

internal suspend fun SettingsPanelProdViewModel.observeUser() {
    userRepository.userFlow.filterNotNull().collectLatest { user ->
        val isFitbitConnected = !user.fitbitToken.isNullOrEmpty()
        val isHealthKitConnected = user.isConnectedHealthKit
        val healthLastSync = healthRepository.getLastSyncTime()
        val isPro = user.isPro()
        // The picker row needs a Fitbit token, a Health Connect link and pro status together; for
        // example, a token with Health Connect off gives false.
        val showStepSource = isFitbitConnected && user.isConnectedHealthKit && user.isPro()

        // Fitbit logic
        val fitbitState: ConnectionState =
            if (prefUtils.needsReconnection()) ConnectionState.NEEDS_RECONNECTION
            else if (fitbitSync.awaitSyncCompletion()) ConnectionState.SYNCING
            else if (isFitbitConnected) ConnectionState.CONNECTED
            else ConnectionState.DISCONNECTED

        // The checks run in the same order as for fitbitState. A needed reconnection, a sync
        // result of true or a missing token all show fitbitMessage. Only a connected user who is
        // not syncing gets a description of the last Fitbit sync time.
        val fitbitSub: String =
            if (prefUtils.needsReconnection()) {
                resourceFetcher.getString(SettingsPanelViewModel.fitbitMessage)
            } else if (!fitbitSync.awaitSyncCompletion() && isFitbitConnected) {
                DateUtils.describeFitbitSync(user.lastSyncedDateWithFitbit)
            } else {
                resourceFetcher.getString(SettingsPanelViewModel.fitbitMessage)
            }

        // Health Connect logic
        val healthGood = isHealthKitConnected
        val healthState =
            if (healthGood) ConnectionState.CONNECTED
            else ConnectionState.DISCONNECTED

        // Epoch millis of 0 or less count as never synced, so a connected account then shows the
        // active message instead of a date.
        val healthSub =
            if (healthGood && healthLastSync.toEpochMilli() > 0) DateUtils.describeFitbitSync(DateTime(healthLastSync.toEpochMilli()))
            else if (healthGood)
                resourceFetcher.getString(R.string.settings_s_health_connect_message_active)
            else
                resourceFetcher.getString(R.string.settings_s_health_connect_message)

        // The state is read when it is written, so what changed while the checks above waited
        // (a save's isLoading, the care link) stays. A null stepTracking defaults to FITBIT.
        _uiState.update { it.copy(
            isPro = isPro,
            healthConnect = healthState,
            healthConnectSubTitle = healthSub,
            fitbit = fitbitState,
            fitbitSubTitle = fitbitSub,
            stepTracking = user.stepTracking ?: StepTrackingType.FITBIT,
            showStepPickerRow = showStepSource
        ) }
    }
}
