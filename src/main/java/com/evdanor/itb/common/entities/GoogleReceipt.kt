/*
 * Copies a billing library Purchase into mutable properties, turning a null order id or a missing
 * product id into an empty string.
 */
package com.evdanor.itb.common.entities

import com.android.billingclient.api.Purchase

class GoogleReceipt(purchase: Purchase) {
    var orderId: String = ""
    var packageName: String = ""
    var productId: String = ""
    var purchaseToken: String = ""
    var developerPayload: String? = ""
    var autoRenewing = false
    var acknowledged = false

    init {
        orderId = purchase.orderId.orEmpty()
        packageName = purchase.packageName
        // Only the first SKU is kept, so a purchase with no SKUs gives an empty product id.
        productId = purchase.skus.firstOrNull().orEmpty()
        purchaseToken = purchase.purchaseToken
        developerPayload = purchase.developerPayload
        autoRenewing = purchase.isAutoRenewing
        acknowledged = purchase.isAcknowledged
    }
}
