/*
 * Declares billing operations that each return a LiveData: verifying a receipt, merging restored
 * in-app and subscription purchases, buying with or without an extra code and receipt, and
 * reporting a failed restore.
 */
package com.evdanor.itb.common.billing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingDataSource {
    LiveData verifyReceipt(ReceiptPayload.Receipt receipt);

    LiveData restoreMerged(List<Purchase> resultInApp, List<Purchase> resultSubs);

    LiveData purchaseWithCode(Context context,
            PurchaseProduct param,
            String str, ReceiptPayload.Receipt receipt,
            String str2);

    LiveData purchase(Context context,
            PurchaseProduct product,
            String str);

    LiveData reportRestoreFailure(int code, String message);
}
