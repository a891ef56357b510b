/*
 * Derives the user's subscription from two receipt streams, one for "inapp" and one for "subs",
 * fetched through getReceipts. The two streams are combined, and an error in either becomes a 400
 * error Resource. When both succeed, zipReceipts resolves the subscription, and any other mix
 * yields start. getSubscriptionWithReceipts also pairs that result with the "subs" receipts again.
 * Both methods drop repeated equal emissions with distinctUntilChanged.
 */
package com.evdanor.itb.business.utils.purchases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import com.evdanor.itb.common.billing.Billing.Receipt
import com.evdanor.itb.common.billing.ReceiptSource
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.ext.isError
import com.evdanor.itb.common.ext.isLoading
import com.evdanor.itb.common.ext.isSuccess
import com.evdanor.itb.common.utils.livedata.ZipLiveData

interface PurchasesManager : ReceiptSource, SubscriptionSource {
    /**
     * Resolves the subscription from the in-app and subscription receipts and pairs it with the subscription receipts.
     */
    fun getSubscriptionWithReceipts(): LiveData<Resource<Pair<Subscription?, List<Receipt>?>>> {
        val inAppReceiptsLiveData = getReceipts("inapp")
        val subsReceiptsLiveData = getReceipts("subs")

        return ZipLiveData(inAppReceiptsLiveData, subsReceiptsLiveData) { r1, r2 ->
            Pair(r1, r2)
        }
            .switchMap { (resourceInApp, resourceSubs) ->
                if (resourceInApp.isError()) {
                    // Both sides are logged separately, even when both fail, before the single
                    // combined error is returned.
                    logError(resourceInApp.status.code, "[INAPP]")
                }
                if (resourceSubs.isError()) {
                    logError(resourceSubs.status.code, "[SUBS]")
                }

                if (resourceInApp.isError() || resourceSubs.isError()) {
                    // The in-app message wins. If in-app failed with a null message and subs
                    // failed with "x", the result is "x".
                    val msg = resourceInApp.message ?: resourceSubs.message ?: ""
                    MutableLiveData(Resource.error(400, msg, null))
                } else if (resourceInApp.isSuccess() && resourceSubs.isSuccess()) {
                    // A successful Resource with null data is treated as having no receipts.
                    val inAppReceipts = resourceInApp.data ?: emptyList()
                    val subsReceipts = resourceSubs.data ?: emptyList()

                    // The same "subs" LiveData is reused here, so this inner pair follows its
                    // later emissions too.
                    ZipLiveData(zipReceipts(inAppReceipts, subsReceipts), subsReceiptsLiveData) { r1, r2 ->
                        Pair(r1, r2)
                    }
                        .switchMap { (subscriptionResource, receiptsResource) ->
                            if (subscriptionResource.isLoading() || receiptsResource.isLoading()) {
                                // Loading on either side is checked first, so it is reported
                                // before any error or missing data.
                                return@switchMap MutableLiveData(Resource.loading(null))
                            }
                            val subscription = subscriptionResource.data
                            val receipts = receiptsResource.data

                            // A successful lookup that returns no subscription, or missing
                            // receipts, still becomes a 400 error. Its message may be null.
                            if (subscriptionResource.isError() || subscription == null || receipts == null) {
                                MutableLiveData(Resource.error(400, subscriptionResource.message, null))
                            } else if (subscriptionResource.isSuccess()) {
                                MutableLiveData(Resource.success(Pair(subscription, receipts)))
                            } else {
                                // This is reached when the subscription Resource is neither
                                // loading, error nor success, for example start.
                                MutableLiveData(Resource.start())
                            }
                        }
                } else {
                    // This covers one side still loading or started while the other has not
                    // failed, and reports start rather than loading.
                    MutableLiveData(Resource.start())
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Resolves the subscription from the in-app and subscription receipts.
     */
    fun getSubscriptionStatus(): LiveData<Resource<Subscription?>> {
        val inAppReceipts = getReceipts("inapp")
        val subsReceipts = getReceipts("subs")

        return ZipLiveData(inAppReceipts, subsReceipts) { r1, r2 ->
            Pair(r1, r2)
        }
            .switchMap { (resourceInApp, resourceSubs) ->
                if (resourceInApp.isError()) {
                    logError(resourceInApp.status.code, "[INAPP]")
                }
                if (resourceSubs.isError()) {
                    logError(resourceSubs.status.code, "[SUBS]")
                }

                if (resourceInApp.isError() || resourceSubs.isError()) {
                    val msg = resourceInApp.message ?: resourceSubs.message ?: ""
                    MutableLiveData(Resource.error(400, msg, null))
                } else if (resourceInApp.isSuccess() && resourceSubs.isSuccess()) {
                    val inAppReceipts = resourceInApp.data ?: emptyList()
                    val subsReceipts = resourceSubs.data ?: emptyList()

                    // zipReceipts' LiveData is returned directly, so its own loading and error
                    // states pass through unchanged.
                    zipReceipts(inAppReceipts, subsReceipts)
                } else {
                    MutableLiveData(Resource.start())
                }
            }
            .distinctUntilChanged()
    }
}
