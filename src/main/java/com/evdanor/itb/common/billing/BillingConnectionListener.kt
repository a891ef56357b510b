package com.evdanor.itb.common.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The connection listener that initialize() hands the client; kind 0 passes the answers on to
 * [owner].
 */
class BillingConnectionListener(private val owner: GooglePlayBilling, private val kind: Int) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        owner.onBillingSetupFinished(result)
    }

    override fun onBillingServiceDisconnected() {
        owner.onBillingServiceDisconnected()
    }
}
