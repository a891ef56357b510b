package com.evdanor.itb.common.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.entities.Resource
import kotlinx.coroutines.flow.Flow

/**
 * launchPurchase and getProductDetails are suspend functions: in bytecode they take a trailing
 * continuation, matching the continuation classes in this package.
 */
interface BillingManager {
    fun verifyReceipts(receipt: List<ReceiptPayload.Receipt>)
    suspend fun launchPurchase(productId: String, activity: Activity)
    suspend fun getProductDetails(productID: List<String>): List<PurchaseProduct>
    fun billingStateLiveData(): LiveData<Resource<Unit>>
    fun purchaseResult(): LiveData<Resource<Any>>
    fun queryPurchases(skuType: String): LiveData<Resource<List<Purchase>>>
    fun reconnect()
    fun dispose()
    fun initialize()
    fun billingStateFlow(): Flow<BillingState>
    fun acknowledge(purchases: Resource<List<Purchase>>): LiveData<Resource<Any>>
    fun acknowledgeResult(acknowledged: Resource<Any>): LiveData<Result<BillingResult>>
}

val BillingResult.isOk: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
