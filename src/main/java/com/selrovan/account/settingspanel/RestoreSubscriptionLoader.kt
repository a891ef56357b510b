/*
 * Runs a purchase restore and mirrors its progress into the settings view model. The restore's
 * LiveData is turned into a flow. Each status then updates the loading flag and either shows a
 * success toast and sends a purchase event, or posts an error alert.
 */
package com.selrovan.account.settingspanel

import androidx.lifecycle.asFlow
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.selrovan.account.R
import app.analytics2.EventBus2
import app.analytics2.PurchaseSubscription
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class RestoreSubscriptionLoader(private val viewModel: SettingsPanelProdViewModel) {
    /**
     * collectLatest restarts the block for each new status, and a LiveData flow does not complete
     * by itself, so load stays suspended until its coroutine is cancelled.
     */
    suspend fun load() {
        (viewModel.purchasesManager.restore() as LiveData<Resource<*>>).asFlow()
            .collectLatest { purchase ->
                when (purchase.status) {
                    // START and LOADING both set isLoading (the panel's spinner). SUCCESS and ERROR clear it
                    // again.
                    Status.START,
                    Status.LOADING -> {
                        viewModel._uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    Status.SUCCESS -> {
                        viewModel._uiState.update {
                            it.copy(isLoading = false)
                        }

                        viewModel.resourceFetcher.showResourceToast(R.string.text_restore_success)
                        // The event is sent only when the view model has a user; with none, the
                        // toast still shows.
                        viewModel.getUser()?.let { EventBus2.dispatchAll(PurchaseSubscription(it)) }
                    }
                    Status.ERROR -> {
                        viewModel._uiState.update {
                            it.copy(isLoading = false)
                        }

                        // The alert takes its title and message from resource strings; statuses
                        // other than the four handled here fall through to the empty else.
                        viewModel._alertError.value =
                            AlertError(
                                viewModel.resourceFetcher.getString(R.string.error_title),
                                viewModel.resourceFetcher.getString(R.string.settings_restore_error_msg)
                            )
                    }
                    else -> {}
                }
            }
    }
}
