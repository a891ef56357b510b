/*
 * Production settings view model. It fills the shared panel state from the user repository and
 * lets the screen change step tracking, Health Connect and the Fitbit link. Each change edits the
 * repository's current User object in place. It then saves that object on an IO coroutine with
 * updateUser and calls getUser(true). Failures are only logged, and the UI state is not rolled
 * back. Fitbit connection status both picks the next action and may start a disconnect.
 * onAuthFitbit completes a link from the authorization redirect.
 */
package com.selrovan.account.settingspanel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBus2
import analytics.HealthKitConnectionChanged
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.service.SyncHealthScheduler
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.AndroidToaster
import app.callbacks3.SyncController
import app.util.AppUtils
import kotlinx.coroutines.rx2.await
import com.selrovan.health.HealthConnectRepository
import com.selrovan.tracker.glp1.GLPBannerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.evdanor.itb.business.repository.UserRepository
import timber.log.Timber

class SettingsPanelProdViewModel(
    val userRepository: UserRepository,
    val fitbitRepository: AuthRepository,
    val fitbitSync: SyncHealthScheduler,
    val healthRepository: HealthConnectRepository,
    val glp1Repository: GLPBannerRepository,
    val resourceFetcher: AndroidToaster,
    val prefUtils: AppPreferences,
    val purchasesManager: BillingService
) : SettingsPanelViewModel() {


    init {
        // The version label keeps a trailing space after the version name.
        _uiState.value = _uiState.value.copy(fullVersionName = "Version: ${BuildConfig.VERSION_NAME} ")

        // Observe the user model
        // Each user the repository holds fills the panel's Pro, Fitbit, Health Connect and step rows (UserObserver).
        viewModelScope.launch {
            observeUser()
        }

        // The care programme's link, from the banner the server answers (ProfileLinkLoader).
        viewModelScope.launch {
            loadProfileLink()
        }
    }

    /**
     * The panel state is updated first through super. Without a held user, only the state changes
     * and nothing is saved.
     */
    override fun setStepTracking(step: StepTrackingType) {
        super.setStepTracking(step)
        val user = getUser() ?: return
        user.stepTracking = step

        //sync with server
        viewModelScope.launch(Dispatchers.IO) {
            try {
            // await suspends until the Rx save completes. An error thrown here skips the refetch
            // and is logged below.
            userRepository.updateUser(user).await()
            userRepository.getUser(true)
            } catch (e: Exception) { Timber.e(e) }
        }
    }

    /**
     * Traced cases: no user gives DISCONNECTED. Onboarding complete with a token starts a
     * disconnect and returns REQUEST_CONNECTION. No token gives REQUEST_CONNECTION. A token with
     * onboarding incomplete starts a disconnect and returns DISCONNECTED. Because the disconnect
     * is launched, the value returns before it finishes.
     */
    override fun getConnectionStatus(): ConnectionAction {
        val user = getUser() ?: return ConnectionAction.DISCONNECTED
        val connected = !user.fitbitToken.isNullOrEmpty()
        return if (prefUtils.isOnboardingComplete && connected) {
            //if onboarding and connected
            viewModelScope.launch(Dispatchers.IO) {
                disconnectFitbit()
            }
            ConnectionAction.REQUEST_CONNECTION
        } else if (!connected) {
            ConnectionAction.REQUEST_CONNECTION
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                disconnectFitbit()
            }
            ConnectionAction.DISCONNECTED
        }

    }

    fun setHealthKitConnected(isConnectedHealthKit: Boolean) {
        val user = getUser() ?: return
        user.isConnectedHealthKit = isConnectedHealthKit
        // Connecting sets HEALTH_KIT. Disconnecting falls back to FITBIT whether or not a Fitbit
        // token exists.
        user.stepTracking =
            if (isConnectedHealthKit) StepTrackingType.HEALTH_KIT else StepTrackingType.FITBIT

        // The analytics event is sent before the save, so it fires even if the server update
        // fails.
        EventBus2.dispatchAll(HealthKitConnectionChanged(isConnectedHealthKit))
        viewModelScope.launch(Dispatchers.IO) {
            try {
            userRepository.updateUser(user).await()
            userRepository.getUser(true)
            } catch (e: Exception) { Timber.e(e) }
        }
    }

    fun onAuthFitbit(uri: Uri?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
            // A null uri does nothing. The blockingFirst calls are acceptable because this runs on
            // Dispatchers.IO.
            uri?.let {
                // The redirect's code is exchanged for tokens, which the server and the user keep (as the settings tab links them).
                val response = SyncController(userRepository).linkFitbit(AppUtils.getBasicAuthHeader(),
                    AppUtils.parseFitbitDeeplink(it).blockingFirst()).blockingFirst()
                Timber.v(response.toString())
                // With no held user, the local flag, the save and the sync are all skipped, even
                // though linkFitbit already returned.
                val user = getUser() ?: return@launch
                user.isConnectedFitbit = true
                userRepository.updateUser(user).await()
                userRepository.getUser(true)
                // A sync is queued only after the user has been saved and refetched.
                fitbitSync.enqueueSync()
            }
            } catch (e: Exception) { Timber.e(e) }
        }
    }

    /** The help section's restore row: the store's purchases restored, as ViewModelAction's restore runs it. */
    fun restorePurchases() = ViewModelAction(this, 2)()

    /**
     * Returns the repository's cached user, which is null until one is held. Every mutator here
     * returns early on null.
     */
    fun getUser(): User? {
        return userRepository.user
    }
}
