/*
 * Maps each preferences view state to its banner-shown flag and forwards it downstream; any other
 * value type throws on the cast.
 */
package com.evdanor.itb.business.ui.setting

import com.selrovan.account.preferences.PreferencesViewState
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlagCollector(@JvmField val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val shown = (value as PreferencesViewState).glpBannerState.showBanner
        downstream.emit(shown)
    }
}
