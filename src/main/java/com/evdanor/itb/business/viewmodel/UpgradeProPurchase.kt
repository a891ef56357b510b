package com.evdanor.itb.business.viewmodel

import android.app.Activity
import app.analytics2.EventBus2
import app.analytics2.PurchaseFailure
import com.evdanor.itb.common.billing.BillingException

class UpgradeProPurchase(
    private val viewModel: UpgradeProViewModel,
    private val productSku: String,
    private val activity: Activity,
) {
    suspend fun purchase() {
        try {
            viewModel.launchPurchase(productSku, activity)
            // On success only the loading flag changes; any other state is left as it was.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false
            )
        } catch (e: Exception) {
            di.Logger2.logError(e)
            (e as? BillingException)?.let { e ->
                EventBus2.dispatchAll(
                    PurchaseFailure(
                        errorCode = e.code,
                        productId = productSku,
                        subscriptionPeriod = "",
                        price = ""
                    )
                )
            }
            // Any failure, billing or not, is stored as the error and ends loading. Only a
            // BillingException also sends a PurchaseFailure event, with an empty period and
            // price.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                error = e,
                isLoading = false
            )
        }
    }
}
