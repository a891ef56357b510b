/*
 * Keeps the settings screen's state in step with the stored user and with local flags. On creation
 * it starts coroutines in viewModelScope, so they all end when the view model is cleared. Two of
 * them follow the user stream: one turns each user into display strings through
 * updateUserPreferences, and the other hands each user to the global action repository. Others run
 * helpers that are given this view model. It also seeds dark mode from local preferences, and
 * writes the dark mode and API environment choices back whenever the settings state changes them.
 */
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.rx2.awaitFirst
import app.callbacks4.UserRequest
import api2.Loaders
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import com.evdanor.itb.business.repository.UserRepository

class PreferencesProdViewModel(
    val userRepository: UserRepository,
    val resourceFetcher: AnalyticsTracker,
    val saveUserToGlobalActionUseCase: GlobalActionRepository,
    val preferenceUtil: AppPreferences,
    val glP1Repository: GLPBannerRepository,
) : PreferencesViewModel() {

    init {
        viewModelScope.launch {
            // Each emitted user rebuilds the displayed settings, so edits made elsewhere show here
            // without a reload.
            userRepository.observeUser().asFlow().collect { user -> updateUserPreferences(user) }
        }
        viewModelScope.launch {
            // awaitFirst suspends until the load emits once, so users are handed over one at a
            // time, in the order they were emitted.
            userRepository.observeUser().asFlow().collect { user -> saveUserToGlobalActionUseCase.loadUser(UserRequest(user)).awaitFirst() }
        }
        viewModelScope.launch {
            PreferencesSyncDebouncer(this@PreferencesProdViewModel).sync()
        }
        // The GLP-1 banner switch: shown when the server offers the banner, kept in the banner's preferences.
        viewModelScope.launch {
            syncPreferencesProd(this@PreferencesProdViewModel)
        }
        // The internal-user flag that shows the debug rows.
        viewModelScope.launch {
            PreferencesLoadCoroutine(this@PreferencesProdViewModel).invoke()
        }
        viewModelScope.launch {
            PreferencesFlowObserver(this@PreferencesProdViewModel).observe()
        }
        // The stored flag is read before the collector below starts, so the first dark mode value
        // it sees is the stored one rather than the default.
        mutableSettings.value = mutableSettings.value.copy(
            darkMode = preferenceUtil.getBoolean("isDarkModeEnabled", false),
        )
        viewModelScope.launch {
            // distinctUntilChanged lets only real toggles through, so edits to other settings
            // don't rewrite the flag.
            settings.map { it.darkMode }.distinctUntilChanged().collect { enabled ->
                preferenceUtil.setFlag("isDarkModeEnabled", enabled)
                mutableSettings.value = mutableSettings.value.copy(darkMode = enabled)
            }
        }
        // Turns the endpoint row's text back into an environment by comparing it with each
        // environment's title string; text that matches none maps to null, which clears both flags
        // just as PRODUCTION does.
        viewModelScope.launch {
            // Both flags are rewritten on every change, so at most one is true. PRODUCTION clears
            // both.
            // The first value is the one the screen opened with, not a choice.
            settings.map { s -> AppEnvironment.values().firstOrNull { resourceFetcher.getString(it.titleRes) == s.apiEndpoint } }
                .distinctUntilChanged().drop(1).collect { environment ->
                preferenceUtil.setFlag("isDev", environment == AppEnvironment.DEVELOPMENT)
                // For example, choosing STAGING's title writes isDev false and isStaging true,
                // then initializes the loader again.
                preferenceUtil.setFlag("isStaging", environment == AppEnvironment.STAGING)
                // The client's service is built on the chosen host (ObserveEnvironmentFlags' loader reset).
                Loaders.loader.initialize()
            }
        }
    }

    internal fun updateUserPreferences(user: User) {
        // The flags are read on every call, so the endpoint row follows whatever the environment
        // collector stored last; if both are set, DEVELOPMENT wins.
        val isStaging = preferenceUtil.getBoolean("isStaging", false)
        val isDev = preferenceUtil.getBoolean("isDev", false)
        val currentState = mutableSettings.value
        mutableSettings.value = currentState.copy(
            weightUnit = resourceFetcher.getString(user.weightUnit.weightTitleRes),
            heightUnit = resourceFetcher.getString(user.heightUnit.heightTitleRes),
            nextWeekStarts = resourceFetcher.getString(user.weekStartDay.weekStartTitleRes),
            extraAllowance = resourceFetcher.getString(user.extraAllowanceOrder.extraAllowanceTitleRes),
            activityAllowance = resourceFetcher.getString(user.atyAllowanceMethod.activityAllowanceTitleRes),
            // Calories are shown as no secondary metric on plans other than the bites plan.
            secondaryMetric = if (!user.lossPlan.isBitesPlan && user.secondaryMetric == SecondaryMetric.CALORIES) {
                // Example: a user whose plan is not the bites plan and who has CALORIES stored
                // sees NONE's title, while the user's stored metric is left unchanged.
                resourceFetcher.getString(SecondaryMetric.NONE.titleRes)
            } else {
                resourceFetcher.getString(user.secondaryMetric.titleRes)
            },
            showStreaks = user.isShowStreaks,
            showWaterTracking = user.isShowWaterTracking,
            appIconBadge = user.isShowIconBadge,
            useDecimals = user.isUseDecimals,
            privacyOptOut = user.isCcpaOptOut,
            isPro = user.isPro,
            userIsBitesPlan = user.lossPlan.isBitesPlan,
            apiEndpoint = resourceFetcher.getString(
                (if (isDev) AppEnvironment.DEVELOPMENT else if (isStaging) AppEnvironment.STAGING else AppEnvironment.PRODUCTION).titleRes
            ),
        )
    }
}
