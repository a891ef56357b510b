package com.evdanor.itb.business.repository

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.evdanor.itb.common.entities.Resource

/**
 * Play Billing's answers as resources. Kind 23: the purchases of [request] (a product type) are
 * posted to [target], a MutableLiveData; kind 24: the product details for [request] (the asked ids)
 * are handed to [target], a resource callback. An answer other than OK gives an error with its code.
 */
class BillingResponseCallback(
    private val kind: Int,
    private val target: Any,
    private val request: Any?
) : PurchasesResponseListener, ProductDetailsResponseListener {

    private fun <T> toResource(result: BillingResult, list: List<T>?): Resource<List<T>> =
        if (result.responseCode == BillingClient.BillingResponseCode.OK) Resource.success(list.orEmpty())
        else Resource.error(result.responseCode, result.debugMessage, null)

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        (target as MutableLiveData<Resource<List<Purchase>>>).postValue(toResource(result, purchases))
    }

    override fun onProductDetailsResponse(result: BillingResult, details: MutableList<ProductDetails>) {
        (target as (Resource<*>) -> Unit).invoke(toResource(result, details))
    }
}
