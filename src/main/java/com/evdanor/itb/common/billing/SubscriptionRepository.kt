/*
 * Wraps server calls for subscription billing: currency rates, restoring purchase history and
 * creating a subscription from receipts. A restore also saves the returned subscription through
 * SubscriptionSaveAction in mode 0.
 */
package com.evdanor.itb.common.billing

import app.analytics2.AnalyticsDispatcher
import io.reactivex.Observable as q_2
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.entities.RestoreInfo
import com.evdanor.itb.common.utils.AppPreferences
import app.db.dao.SubscriptionDao
import api2.ApiClient as RequestManager

class SubscriptionRepository(val requestManager: RequestManager, val preferenceUtil: AppPreferences, val analyticsManager: AnalyticsDispatcher, val subscriptionDao: SubscriptionDao) : BillingMarker {
    /**
     * "USD" returns a rate of 1.0 without a network call; any other currency, including "usd"
     * since the match is case-sensitive, is converted by the server and mapped to its result.
     */
    fun getExchangeRate(currency: String) =
        if ("USD" == currency) q_2.just(1.0) else requestManager.api.convertCurrency("YOUR_API_KEY", currency)
            .map { it.result }

    /**
     * Each Purchase becomes a Receipt; on success the returned subscription is stored, may post a
     * pro event and is reported to analytics.
     */
    fun restorePurchases(
        platform: Int,
        reason: String,
        receipts: List<Purchase>
    ) = requestManager.api.restoreHistory(RestoreInfo(platform, reason, receipts.map { ReceiptPayload.Receipt(it) }))
        .doOnSuccess(SubscriptionSaveAction(this, 0))

    /** Sends the receipts to the server, which answers the subscription they verify. */
    fun verifyReceipts(receipts: List<ReceiptPayload.Receipt>) =
        requestManager.api.createSubscription(ReceiptPayload(receipts))
}
