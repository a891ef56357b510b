package com.selrovan.account.settingspanel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.HealthKitConnectionChanged
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.service.SyncHealthScheduler
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ResourceFetcher
import com.selrovan.health.HealthConnectRepository
import com.selrovan.tracker.glp1.GLPBannerRepository
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.UserRepository
import timber.log.Timber

/**
 * Fills SettingsPanelViewState from the user repository and remote config, and sends step-tracking
 * and Fitbit changes to the server.
 */
class SettingsPanelProdViewModel(
    private val userRepository: UserRepository,
    private val fitbitRepository: AuthRepository,
    private val fitbitSync: SyncHealthScheduler,
    private val healthRepository: HealthConnectRepository,
    private val glp1Repository: GLPBannerRepository,
    private val resourceFetcher: ResourceFetcher,
    private val prefUtils: AppPreferences,
    private val purchasesManager: BillingService
) : SettingsPanelViewModel() {


    init {
        // Set once at construction; the label keeps a trailing space after the version name.
        _uiState.value = _uiState.value.copy(fullVersionName = "Version: ${BuildConfig.VERSION_NAME} ")

        // Observe the user model
        viewModelScope.launch {
            // Null users are skipped, so the state keeps the last user's values. A missing first
            // name or progress type becomes an empty string. A missing focus area falls back to
            // MACROS for the usability label.
            userRepository.observerUser().collect { user ->
                user?.let {
                    _uiState.update { currentState ->
                        currentState.copy(
                            name = user.firstName ?: "",
                            nutritionFocusName = user.progressType?.value ?: "",
                            profileImage = user.profileImage,
                            isPro = user.isPro,
                            email = user.email,
                            isGLP1Tracker = user.isGLP1Tracker,
                            stepTracking = user.stepTracking,
                            appUsabilityName = resourceFetcher.getString(
                                (user.focusArea ?: Constants.FocusArea.MACROS).value
                            )
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // When no URL comes back, profileLinkUrl keeps its previous value and only a warning
            // is logged.
            glp1Repository.getDrugInformationProfileLinkUrl("settings")?.let { profileLinkUrl ->
            _uiState.update {
                it.copy(profileLinkUrl = profileLinkUrl)
            }
            } ?: log { warn("profile-link url not in remote config") }
        }
    }

    /**
     * The UI state changes first through super. Without a cached user, nothing is sent. Otherwise
     * the server message is toasted and getCurrentUser(true) reloads the user.
     */
    override fun setStepTracking(step: StepTrackingType) {
        super.setStepTracking(step)
        val user = getUser() ?: return
        user.stepTracking = step

        //sync with server
        viewModelScope.launch(Dispatchers.IO) {
            val response = userRepository.updateUser(user)
            Toasty.info(ITBApplication.appContext, response.message.toString()).show()
            userRepository.getCurrentUser(true)
        }
    }

    /**
     * No cached user gives DISCONNECTED. No token gives REQUEST_CONNECTION. With a token, the
     * Fitbit API is disconnected in the background, and the result is REQUEST_CONNECTION after
     * onboarding, DISCONNECTED before it.
     */
    override fun getConnectionStatus(): ConnectionAction {
        val user = getUser() ?: return ConnectionAction.DISCONNECTED
        val connected = !user.fitbitToken.isNullOrEmpty()
        return if (prefUtils.isOnboardingComplete && connected) {
            //if onboarding and connected
            viewModelScope.launch(Dispatchers.IO) {
                fitbitRepository.disconnectFitbitApi()
            }
            ConnectionAction.REQUEST_CONNECTION
        } else if (!connected) {
            ConnectionAction.REQUEST_CONNECTION
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                fitbitRepository.disconnectFitbitApi()
            }
            ConnectionAction.DISCONNECTED
        }

    }

    /**
     * Connecting switches step tracking to HEALTH_KIT; disconnecting switches it back to FITBIT.
     * Analytics is tracked before the server update is even attempted.
     */
    fun setHealthKitConnected(isConnectedHealthKit: Boolean) {
        val user = getUser() ?: return
        user.isConnectedHealthKit = isConnectedHealthKit
        user.stepTracking =
            if (isConnectedHealthKit) StepTrackingType.HEALTH_KIT else StepTrackingType.FITBIT

        Analytics.track(HealthKitConnectionChanged(isConnectedHealthKit))
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.updateUser(user)
            userRepository.getCurrentUser(true)
        }
    }

    /**
     * A null uri does nothing. The order is connect, save, mark connected, update, reload, reset
     * sync, then sync. Sync errors are only logged, and the sync stops when viewModelScope is
     * cleared.
     */
    fun onAuthFitbit(uri: Uri?) {
        viewModelScope.launch(Dispatchers.IO) {
            uri?.let {
                fitbitRepository.connectFitbitApi(it.toString())
                val response = fitbitRepository.saveFitbit(it.toString())
                Timber.v(response.message.toString())
                val user = getUser() ?: return@launch
                user.isConnectedFitbit = true
                userRepository.updateUser(user)
                userRepository.getCurrentUser(true)
                fitbitSync.resetAll()
                fitbitSync.syncOtherHealthData(ITBApplication.appContext).catch {
                    Timber.e("unable to sync health data: $it")
                }.launchIn(
                    viewModelScope
                )
            }
        }
    }

    /**
     * Null when the repository holds no user; callers then return early.
     */
    fun getUser(): User? {
        return userRepository.user
    }
}
