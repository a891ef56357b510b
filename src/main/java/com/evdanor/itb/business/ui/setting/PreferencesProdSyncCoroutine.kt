package com.evdanor.itb.business.ui.setting

import app.analytics2.EventBus2
import app.analytics2.ShowGlp1Banner
import app.analytics2.TrackerBannerSettingsSwitchTapped
import com.selrovan.account.preferences.GlpBannerState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

suspend fun syncPreferencesProd(viewModel: PreferencesProdViewModel) {
    val glp1Banners = viewModel.glP1Repository.fetchBanners()
    val mutableStateValue = viewModel.mutableSettings
    // Banner state is seeded before collecting, so the first emission already reflects the fetched
    // banners.
    mutableStateValue.value = mutableStateValue.value.copy(
        glpBannerState = GlpBannerState(glp1Banners.showBanner, viewModel.preferenceUtil.isDebugMode)
    )
    // React to every change of the banner switch
    viewModel.settings
        .map { it.glpBannerState }
        .map { it.showBanner }
        .distinctUntilChanged()
        .drop(1)
        .collectLatest { isOn ->
            if (isOn) {
                // Skipping the seeded value and distinctUntilChanged mean only real switch changes
                // reach here. Turning on clears the last sync time; turning off sets it to now.
                viewModel.preferenceUtil.setRemindersEnabled(true)
                viewModel.preferenceUtil.setLastSync(null)
            } else {
                viewModel.preferenceUtil.setRemindersEnabled(false)
                viewModel.preferenceUtil.setLastSync(LocalDateTime.now())
            }
            EventBus2.dispatchAll(TrackerBannerSettingsSwitchTapped("", glp1Banners.url, isOn))
            EventBus2.identify(ShowGlp1Banner(isOn))
        }
}
