/*
 * Builds the JSON receipt body from Play Billing purchases, with one `Receipt` per purchase
 * serialized under the `receipt` key. `SerializedName` fixes every JSON key, so renaming a Kotlin
 * property does not change the output.
 */
package com.evdanor.itb.common.billing

import com.android.billingclient.api.Purchase
import com.google.gson.annotations.SerializedName

class ReceiptPayload(
    @field:SerializedName("receipt") private val receipts: List<Receipt>
) {
    data class Receipt(
        @field:SerializedName("orderId")
        private var orderId: String?,
        @field:SerializedName("packageName")
        private var packageName: String,
        @field:SerializedName("productId")
        var productId: String,
        @field:SerializedName("purchaseToken")
        var purchaseToken: String,
        @field:SerializedName("developerPayload")
        private var developerPayload: String,
        @field:SerializedName("autoRenewing")
        private var autoRenewing: Boolean,
        @field:SerializedName("acknowledged")
        var acknowledged: Boolean,
        @field:SerializedName("purchaseState")
        private var purchaseState: Int,
        @field:SerializedName("originalJson")
        var originalJson: String,
        @field:SerializedName("signature")
        var signature: String
    ) {
        /**
         * Only the first product id is kept, and a purchase with no products gets an empty string;
         * every other value is copied from the purchase as is.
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
         * In the Play Billing library, state 1 is `PurchaseState.PURCHASED`, so pending and
         * unspecified purchases report false.
         */
        val isPurchased: Boolean
            get() = purchaseState == 1
    }
}
