package com.evdanor.itb.business.ui.setting

import app.callbacks4.GlobalActionRepository
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.utils.AnalyticsTracker
import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.account.preferences.AppEnvironment
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.tracker.glp1.GLPBannerRepository
import kotlinx.coroutines.launch
import experiment.glp.UserRepository

/**
 * Feeds the shared preferences screen state from the user, the GLP-1 banner state and stored app
 * preferences. Each flow is collected in its own viewModelScope coroutine, so all of them stop
 * when the view model is cleared.
 */
class PreferencesProdViewModel(
    private val userRepository: UserRepository,
    private val resourceFetcher: AnalyticsTracker,
    private val saveUserToGlobalActionUseCase: GlobalActionRepository,
    private val preferenceUtil: AppPreferences,
    private val glP1Repository: GLPBannerRepository,
) : PreferencesViewModel() {

    init {
        viewModelScope.launch {
            userRepository.observeUser().collect { user -> updateUserPreferences(user) }
        }
        // A second, independent collector of the same user flow, so saving to the global action
        // repository runs apart from the rendering above.
        viewModelScope.launch {
            userRepository.observeUser().collect { user -> saveUserToGlobalActionUseCase(user) }
        }
        viewModelScope.launch {
            userChanges.collect { user -> userRepository.updateUser(user) }
        }
        viewModelScope.launch {
            glP1Repository.observeGlp1State().collect { glp1State ->
                state.value = state.value.copy(glp1State = glp1State)
            }
        }
        // The initial dark-mode value comes from stored preferences, with false when nothing has
        // been saved yet.
        state.value = state.value.copy(
            isDarkModeEnabled = preferenceUtil.getBoolean("isDarkModeEnabled", false),
        )
        viewModelScope.launch {
            darkModeChanges.collect { enabled ->
                preferenceUtil.putBoolean("isDarkModeEnabled", enabled)
                // The preference is written before the state changes, so the stored value already
                // matches what the screen shows.
                state.value = state.value.copy(isDarkModeEnabled = enabled)
            }
        }
        viewModelScope.launch {
            // Both flags are rewritten on every change, so at most one is true. PRODUCTION clears
            // both.
            environmentChanges.collect { environment ->
                preferenceUtil.putBoolean("isDev", environment == AppEnvironment.DEVELOPMENT)
                preferenceUtil.putBoolean("isStaging", environment == AppEnvironment.STAGING)
            }
        }
        viewModelScope.launch {
            refreshRequests.collect { userRepository.refreshUser() }
        }
    }

    private fun updateUserPreferences(user: User) {
        // The label below checks isDev before isStaging, so DEVELOPMENT wins if both flags are
        // set.
        val isStaging = preferenceUtil.getBoolean("isStaging", false)
        val isDev = preferenceUtil.getBoolean("isDev", false)
        // Copying the current state keeps fields this method does not set, such as glp1State and
        // isDarkModeEnabled.
        val currentState = state.value
        state.value = currentState.copy(
            weightUnit = resourceFetcher.getString(user.weightUnit.weightTitleRes),
            heightUnit = resourceFetcher.getString(user.heightUnit.heightTitleRes),
            weekStartDay = resourceFetcher.getString(user.weekStartDay.weekStartTitleRes),
            extraAllowanceOrder = resourceFetcher.getString(user.extraAllowanceOrder.extraAllowanceTitleRes),
            activityAllowanceMethod = resourceFetcher.getString(user.atyAllowanceMethod.activityAllowanceTitleRes),
            // Calories are shown as no secondary metric on plans other than the bites plan.
            secondaryMetric = if (!user.lossPlan.isBitesPlan && user.secondaryMetric == SecondaryMetric.CALORIES) {
                resourceFetcher.getString(SecondaryMetric.NONE.titleRes)
            } else {
                resourceFetcher.getString(user.secondaryMetric.titleRes)
            },
            isShowStreaks = user.isShowStreaks,
            isShowWaterTracking = user.isShowWaterTracking,
            isShowIconBadge = user.isShowIconBadge,
            isUseDecimals = user.isUseDecimals,
            isCcpaOptOut = user.isCcpaOptOut,
            isPro = user.isPro,
            isBitesPlan = user.lossPlan.isBitesPlan,
            environment = resourceFetcher.getString(
                (if (isDev) AppEnvironment.DEVELOPMENT else if (isStaging) AppEnvironment.STAGING else AppEnvironment.PRODUCTION).titleRes
            ),
        )
    }
}
