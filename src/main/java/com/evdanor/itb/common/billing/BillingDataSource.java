package com.evdanor.itb.common.billing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BillingDataSource {
    LiveData acknowledgePurchase(CallbackState.Purchase2 purchase);

    /**
     * skus and callback are raw Lists, so element types are not checked here.
     */
    LiveData fetchProductDetails(List skus, List callback);

    LiveData launchBillingFlow(Context context,
            PurchaseProduct param,
            String str, CallbackState.Purchase2 callback,
            String str2);

    LiveData purchaseProduct(Context context,
            PurchaseProduct product,
            String str);

    /**
     * Each call returns a LiveData that callers observe instead of a direct result.
     */
    LiveData reportError(int code, String message);
}
