/*
 * Wraps billing-library purchases as plain receipt objects for JSON serialization with Gson, with
 * the list written under the key "receipt". Each Receipt copies the fields it needs out of a
 * Purchase when it is built, so later changes to the Purchase are not seen.
 */
package com.evdanor.itb.common.entities;

import com.android.billingclient.api.Purchase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseInfo {
    @SerializedName("receipt")
    public List<Receipt> receipts;

    public PurchaseInfo(List<Receipt> receipts) {
        this.receipts = receipts;
    }

    public static class Receipt {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
        public String developerPayload;
        public boolean autoRenewing;
        public boolean acknowledged;

        public Receipt(Purchase purchase) {
            this.orderId = purchase.getOrderId();
            this.packageName = purchase.getPackageName();
            // Keeps only the first product id of the purchase; any further products are not
            // recorded.
            this.productId = purchase.getProducts().get(0);
            this.purchaseToken = purchase.getPurchaseToken();
            this.developerPayload = purchase.getDeveloperPayload();
            this.autoRenewing = purchase.isAutoRenewing();
            this.acknowledged = purchase.isAcknowledged();
        }

        /**
         * Lets the payload copied from the purchase be replaced before the receipt is serialized.
         */
        public void setDeveloperPayload(String developerPayload) {
            this.developerPayload = developerPayload;
        }
    }
}
