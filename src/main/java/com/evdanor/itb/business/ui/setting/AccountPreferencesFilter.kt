/*
 * Adapts a collector of strings to take PreferencesViewState values, forwarding only each state's
 * apiEndpoint downstream.
 */
package com.evdanor.itb.business.ui.setting

import com.selrovan.account.preferences.PreferencesViewState
import kotlinx.coroutines.flow.FlowCollector

class AccountPreferencesFilter(
    val downstream: FlowCollector<String>
) : FlowCollector<PreferencesViewState> {
    override suspend fun emit(value: PreferencesViewState) {
        downstream.emit(value.apiEndpoint)
    }
}
