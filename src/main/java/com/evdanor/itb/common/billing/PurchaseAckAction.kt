/*
 * Acts as a callback whose effect depends on mode: 0 posts a purchase list as success to
 * purchaseResultLiveData, 1 returns a Single that acknowledges one receipt with the billing
 * client, and any other mode logs a Throwable and posts an error. The value passed in must match
 * the mode's type, because each branch casts it.
 */
package com.evdanor.itb.common.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Single

class PurchaseAckAction(
    private val viewModel: GooglePlayBilling,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            // postValue can be called from any thread; this branch returns Unit.
            0 -> viewModel.purchaseResultLiveData.postValue(Resource.success(value as List<Purchase?>?))
            // Returns the Single without subscribing; acknowledgePurchase is only called when the
            // caller subscribes, once per subscription.
            1 -> {
                (value as ReceiptPayload.Receipt).run {
                    // A receipt without a token throws here, before anything is sent.
                    val purchaseToken = this.purchaseToken
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()
                    // RepositoryActions kind 15 copies the client's own acknowledgePurchase: the served one runs here.
                    Single.create<Resource<ReceiptPayload.Receipt>> { emitter ->
                        viewModel.billingClient.acknowledgePurchase(params) { result ->
                            val acknowledged = result.responseCode == 0
                            // Response code 0 is BillingResponseCode.OK; either way the receipt is
                            // copied with its acknowledged flag set, and the error keeps the code
                            // and debug message.
                            emitter.onSuccess(if (acknowledged) Resource.success(copy(acknowledged = true))
                                else Resource.error(result.responseCode, result.debugMessage, copy(acknowledged = false)))
                        }
                    }
                }
            }
            else -> {
                (value as Throwable).run {
                    di.Logger2.d(this, "Failed to acknowledge purchases")
                    // Every failure is posted as code 400 with the throwable's localized message
                    // and no data.
                    viewModel.purchaseResultLiveData.postValue(
                        Resource.error(400, localizedMessage, null)
                    )
                }
            }
        }
    }
}
