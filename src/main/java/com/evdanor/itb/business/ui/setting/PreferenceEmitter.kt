/*
 * Forwards the dark-mode value of each preferences state passed to emit to the downstream
 * collector, turning a flow of states into a flow of nullable Booleans.
 */
package com.evdanor.itb.business.ui.setting

import com.selrovan.account.preferences.PreferencesViewState
import kotlinx.coroutines.flow.FlowCollector

class PreferenceEmitter(val downstream: FlowCollector<Boolean?>) :
    FlowCollector<PreferencesViewState> {

    override suspend fun emit(value: PreferencesViewState) {
        downstream.emit(value.darkMode)
    }
}
