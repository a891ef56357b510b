/*
 * Wraps one of three view model actions in a no-argument lambda chosen by kind. Kind 0 clears the
 * alert and kind 1 disconnects Health Connect. Any other kind logs a restore start and runs
 * RestoreSubscriptionLoader in the view model's scope.
 */
package com.selrovan.account.settingspanel

import androidx.lifecycle.viewModelScope
import app.analytics2.EventBus2
import app.analytics2.RestoreStart
import kotlinx.coroutines.launch

class ViewModelAction(
    private val viewModel: SettingsPanelProdViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel._alertError.value = null
            }
            1 -> {
                viewModel.setHealthKitConnected(false)
            }
            else -> {
                EventBus2.dispatchAll(RestoreStart("Settings -> Restore"))
                viewModel.viewModelScope.launch {
                    RestoreSubscriptionLoader(viewModel).load()
                }
            }
        }
    }
}
