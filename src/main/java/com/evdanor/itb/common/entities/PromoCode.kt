/*
 * Pairs a SKU with a promo code, with an empty sentinel.
 */
package com.evdanor.itb.common.entities

data class PromoCode(
    val sku: String,
    val code: String,
) {
    companion object {
        @JvmStatic
        val empty = PromoCode("", "")
    }
}

/**
 * A null receiver returns false.
 */
fun PromoCode?.isEmpty(): Boolean = this == PromoCode.empty
