/*
 * Wraps a Boolean collector so that each emitted preferences view state reaches it as only its
 * privacy opt-out flag.
 */
package com.evdanor.itb.business.ui.setting

import com.selrovan.account.preferences.PreferencesViewState
import kotlinx.coroutines.flow.FlowCollector

class AccountPreferenceFlowMapper(
    val delegate: FlowCollector<Boolean?>,
) : FlowCollector<PreferencesViewState> {

    override suspend fun emit(value: PreferencesViewState) {
        delegate.emit(value.privacyOptOut)
    }
}
