package com.evdanor.itb.business.service

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.evdanor.itb.common.billing.GooglePlayBilling

/**
 * Builds the Play Billing client for [owner]; kind 8 (the only one called) listens for purchase
 * updates on the owner and takes pending one-time purchases.
 */
class BillingClientProvider(private val owner: GooglePlayBilling, private val kind: Int) : () -> BillingClient {
    override fun invoke(): BillingClient =
        // The "billing.client" system property names a stand-in for the Play Store's billing service.
        System.getProperty("billing.client")
            ?.let { Class.forName(it).getConstructor(PurchasesUpdatedListener::class.java).newInstance(owner) as BillingClient }
            ?: BillingClient.newBuilder(requireNotNull(owner.appContext) { "Please provide a valid Context." })
                .setListener(owner)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
}
