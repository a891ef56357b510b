package com.selrovan.account.settingspanel

import androidx.lifecycle.asFlow
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.common.entities.Status
import com.selrovan.account.R
import events.EventBus
import app.analytics2.PurchaseSubscription
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Runs the purchase restore and mirrors each status into the view model's UI state, a toast or an
 * alert.
 */
internal class RestoreSubscriptionLoader(private val viewModel: SettingsPanelProdViewModel) {
    suspend fun load() {
        // collectLatest cancels handling of an earlier status as soon as a newer one arrives.
        ViewModelFlowWrapper(viewModel.purchasesManager.restore().asFlow(), 14)
            .collectLatest { purchase ->
                when (purchase.status) {
                    // START and LOADING both set showStepPickerRow. SUCCESS and ERROR clear it
                    // again.
                    Status.START,
                    Status.LOADING -> {
                        viewModel.mutableUiState.update {
                            it.copy(showStepPickerRow = true)
                        }
                    }
                    Status.SUCCESS -> {
                        viewModel.mutableUiState.update {
                            it.copy(showStepPickerRow = false)
                        }

                        viewModel.resourceFetcher.showToast(R.string.text_restore_success)
                        // The purchase event is dispatched only when a user is present. Without
                        // one, the success toast still shows.
                        viewModel.getUser()?.let { EventBus.dispatchAll(PurchaseSubscription(it)) }
                    }
                    Status.ERROR -> {
                        viewModel.mutableUiState.update {
                            it.copy(showStepPickerRow = false)
                        }

                        // A single alert value is kept, so a later error replaces an earlier one
                        // rather than queuing.
                        viewModel.mutableAlertError.value =
                            AlertError(
                                viewModel.resourceFetcher.getString(R.string.error_title),
                                viewModel.resourceFetcher.getString(R.string.settings_restore_error_msg)
                            )
                    }
                }
            }
    }
}
