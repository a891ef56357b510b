package com.evdanor.itb.common.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Maybe

/**
 * The mode selects one of three callbacks. Mode 0 posts the purchases as success, mode 1 builds an
 * acknowledge request, and any other mode treats the value as a Throwable and posts an error.
 */
class PurchaseAckAction(
    private val viewModel: GooglePlayBilling,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            // The value must be a List<Purchase?> or null.
            0 -> viewModel.purchaseResultLiveData.postValue(Resource.success(value as List<Purchase?>?))
            1 -> {
                (value as PurchaseData.Receipt).run {
                    // A missing token throws before any acknowledge request is built.
                    val purchaseToken = purchaseToken2
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()
                    Maybe.create(RepositoryActions(viewModel, 15, params, this))
                }
            }
            else -> {
                (value as Throwable).run {
                    di.c.d(this, "Failed to acknowledge purchases")
                    // The error is always posted with code 400 and the throwable's localized
                    // message.
                    viewModel.purchaseResultLiveData.postValue(
                        Resource.error(400, localizedMessage, null)
                    )
                }
            }
        }
    }
}
