package com.evdanor.itb.common.billing

import com.android.billingclient.api.Purchase
import ka.b_2

/**
 * The list is serialised under the singular key "receipt".
 */
class ReceiptPayload(
    @field:b_2("receipt") private val receipts: List<Receipt>
) {
    data class Receipt(
        @field:b_2("orderId")
        private var orderId: String?,
        @field:b_2("packageName")
        private var packageName: String,
        @field:b_2("productId")
        var productId: String,
        @field:b_2("purchaseToken")
        var purchaseToken: String,
        @field:b_2("developerPayload")
        private var developerPayload: String,
        @field:b_2("autoRenewing")
        private var autoRenewing: Boolean,
        @field:b_2("acknowledged")
        var acknowledged: Boolean,
        @field:b_2("purchaseState")
        private var purchaseState: Int,
        @field:b_2("originalJson")
        var originalJson: String,
        @field:b_2("signature")
        var signature: String
    ) {
        /**
         * Only the first SKU is kept. A purchase with no SKUs gets an empty productId.
         */
        constructor(
            purchase: Purchase
        ) : this(
            purchase.orderId,
            purchase.packageName,
            purchase.skus.firstOrNull() ?: "",
            purchase.purchaseToken,
            purchase.developerPayload,
            purchase.isAutoRenewing,
            purchase.isAcknowledged,
            purchase.purchaseState,
            purchase.originalJson,
            purchase.signature
        )

        /**
         * A purchaseState of 1 is Purchase.PurchaseState.PURCHASED. Pending (2) and unspecified
         * (0) both read as false.
         */
        val isPurchased: Boolean
            get() = purchaseState == 1
    }
}
