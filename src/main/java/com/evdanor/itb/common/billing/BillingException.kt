/*
 * Sealed set of billing failures, each an IllegalStateException, whose code is a Billing Library
 * response code: the stored one for query and initialisation failures, and
 * BillingResponseCode.ERROR for a disconnection.
 */
package com.evdanor.itb.common.billing

import com.android.billingclient.api.BillingClient

/**
 * 自定义对应不同异常（如果某些自定义异常的方法不需要可以直接继承父类）
 */

sealed class BillingException : IllegalStateException() {
    /**
     * The internal constructor limits creation to this module.
     */
    data class QueryFailed internal constructor(val responseCode: Int) :
        BillingException()

    class DisconnectedException : BillingException()
    data class InitializeException internal constructor(val responseCode: Int) :
        BillingException()

    /**
     * Computed on each read from the subtype.
     */
    val code: Int
        get() = when (this) {
            is QueryFailed -> responseCode
            is InitializeException -> responseCode
            else -> BillingClient.BillingResponseCode.ERROR
        }
}
