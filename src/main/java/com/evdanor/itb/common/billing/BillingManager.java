package com.evdanor.itb.common.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * launchPurchaseFlow and queryDetails take a trailing continuation, matching the continuation
 * classes in this package.
 */
public interface BillingManager {
    void acknowledgeAll( List list);
    Object launchPurchaseFlow( String str,  Activity activity,  wf.a_2 continuation);
    Object queryDetails(List list, wf.a_2 cont);
    LiveData observeProductDetails();
    LiveData observePurchaseResult();
    LiveData observeProduct(String skuId);
    void reset();
    void dispose();
    void initialize();
    kotlinx.coroutines.flow.i getPurchaseFlow();
}
