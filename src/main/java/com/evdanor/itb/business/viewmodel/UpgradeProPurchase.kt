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
            viewModel.purchasesManager.verifyPurchase(productSku, activity)
            // On success only the loading flag changes; any other state is left as it was.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false
            )
        } catch (e: Exception) {
            di.c.c(e)
            (e as? BillingException)?.let { e ->
                EventBus2.dispatchAll(
                    PurchaseFailure(
                        errorCode = e.code,
                        productId = productSku,
                        purchaseToken = "",
                        message = ""
                    )
                )
            }
            // Any failure, billing or not, is stored as variantType and ends loading. Only a
            // BillingException also sends a PurchaseFailure event, with an empty token and
            // message.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                variantType = e,
                isLoading = false
            )
        }
    }
}
