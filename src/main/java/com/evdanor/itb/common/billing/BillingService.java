package com.evdanor.itb.common.billing;

import androidx.lifecycle.LiveData;

/**
 * Joins BillingManager and BillingDataSource and adds purchase sync and restore.
 */
public interface BillingService extends BillingManager, BillingDataSource {
    LiveData syncPurchases();

    LiveData restore();
}
