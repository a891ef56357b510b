package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.DateUtils
import com.selrovan.account.R
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTime
import kotlinx.coroutines.flow.filterNotNull

/**
 * collectLatest cancels an unfinished pass when a newer user arrives, so only the latest user's
 * state gets written.
 */
internal suspend fun SettingsPanelProdViewModel.observeUser() {
    userRepository.userFlow.filterNotNull().collectLatest { user ->
        val isFitbitConnected = !user.fitbitToken.isNullOrEmpty()
        val isHealthKitConnected = user.isConnectedHealthKit
        val healthLastSync = java.time.Instant.now()
        // The snapshot is taken before the checks below, and copy keeps every field of it that is
        // not listed there.
        val current = _uiState.value
        val isPro = user.isPro()
        // The step-source picker shows only when Fitbit and Health Connect are both connected and
        // the user is pro.
        val showStepSource = isFitbitConnected && user.isConnectedHealthKit && user.isPro()

        // Fitbit logic
        val fitbitState: ConnectionState =
            if (prefUtils.needsReconnection()) ConnectionState.NEEDS_RECONNECTION
            else if (fitbitSync.awaitSyncCompletion()) ConnectionState.SYNCING
            else if (isFitbitConnected) ConnectionState.CONNECTED
            else ConnectionState.DISCONNECTED

        // Reconnection wins. The last-sync text appears only when the user is connected and not
        // syncing; otherwise the generic Fitbit message is used.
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

        val healthSub =
            if (healthGood) DateUtils.describeFitbitSync(DateTime(healthLastSync.toEpochMilli()))
            else if (healthLastSync.toEpochMilli() <= 0)
                resourceFetcher.getString(R.string.settings_s_health_connect_message_active)
            else
                resourceFetcher.getString(R.string.settings_s_health_connect_message)

        // isLoading turns false on the first user emission. A null stepTracking defaults to
        // FITBIT.
        _uiState.value = current.copy(
            isPro = isPro,
            healthConnect = healthState,
            healthConnectSubTitle = healthSub,
            fitbit = fitbitState,
            fitbitSubTitle = fitbitSub,
            stepTracking = user.stepTracking ?: StepTrackingType.FITBIT,
            showStepPickerRow = showStepSource,
            isLoading = false
        )
    }
}
