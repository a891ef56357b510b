/*
 * Maps changes to the privacy opt-out flag in the view model's settings into SDK privacy settings.
 * Each new value is dispatched as a CCPA toggle event and then applied to Facebook data processing
 * and AppsFlyer partner sharing.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.EventBus2
import analytics.ToggleCCPAOptOut
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PreferencesFlowObserver(
    private val viewModel: PreferencesProdViewModel,
) {
    suspend fun observe() {
        viewModel.settings
            .map { it.privacyOptOut }
            .distinctUntilChanged()
            .collectLatest {
                optOutOfAppsflyer(it)
            }
    }

    private fun optOutOfAppsflyer(privacyOptOut: Boolean) {
        EventBus2.dispatchAll(
            ToggleCCPAOptOut(
                state = privacyOptOut
            )
        )
        if (privacyOptOut) {
            // Limited data use for Facebook and no data sharing with AppsFlyer partners
            FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
            AppsFlyerLib.getInstance().setSharingFilterForPartners("all")
        } else {
            // An empty options array and an empty partner filter undo the opt-out settings.
            FacebookSdk.setDataProcessingOptions(emptyArray<String>())
            AppsFlyerLib.getInstance().setSharingFilterForPartners()
        }
    }
}
