/*
 * Describes a price variant whose optional group picks the subscription layout: the group name
 * maps to a SubscriptionVariant and to a variant label, and isSideBySide tests the same name
 * constants. A group's optional Param carries one product id and price or a list of Products, and
 * the companion holds the names plus a fixed two-product list.
 */
package com.evdanor.itb.common.entities

import android.os.Parcelable
import billing.acknowledge.SubscriptionVariant
import kotlinx.parcelize.Parcelize

data class PriceVariant(
    val id: String,
    val name: String,
    val active: Boolean,
    val status: Int,
    val group: Group?,
) {
    data class Group(
        val id: String,
        val name: String,
        val param: Param?,
        val experimentId: String?,
    ) {
        /**
         * Only two constants are matched; "side-by-side" and any unknown name both fall to
         * SIDE_BY_SIDE.
         */
        val variantType: SubscriptionVariant
            get() = when (name) {
                SIDE_BY_SIDE_SAVE_NAME -> SubscriptionVariant.SIDE_BY_SIDE_SAVE
                ORIGINAL -> SubscriptionVariant.SINGLE
                else -> SubscriptionVariant.SIDE_BY_SIDE
            }

        /**
         * ORIGINAL is not matched here, so it and any unknown name get "Variant A".
         */
        fun variantOpt(): String {
            return when (name) {
                SIDE_BY_SIDE_NAME -> "Variant B"
                SIDE_BY_SIDE_SAVE_NAME -> "Variant C"
                else -> "Variant A"
            }
        }
    }

    data class Param(
        val productId: String?,
        val price: Double?,
        val products: List<Product>?
    )

    /**
     * Example: price 25.0 gives 25,000,000 micro units; toLong truncates any leftover fraction.
     */
    @Parcelize
    data class Product(
        val productId: String,
        val price: Double,
        val wasProductId: String,
        val discountPercentage: Float,
        val name: String? = null
    ) : Parcelable {
        /**
         * The price amount in micro dollar (USD).
         */
        val priceAmountMicroUsd: Long
            get() = (price * 1e6).toLong()
    }

    /**
     * False when group is null.
     */
    val isSideBySide: Boolean
        get() = group?.name == SIDE_BY_SIDE_NAME || group?.name == SIDE_BY_SIDE_SAVE_NAME

    companion object {
        const val ORIGINAL = "original"
        const val SIDE_BY_SIDE_NAME = "side-by-side"
        const val SIDE_BY_SIDE_SAVE_NAME = "side-by-side-yousave"

        /**
         * A shared mutable list; the yearly entry names a different wasProductId with a 50 percent
         * discount, while the six-month entry points at itself with 0.
         */
        @JvmStatic
        val defaultSideBySideProducts = arrayListOf(
            Product(
                productId = "com.ellis.itrackbites.sixmonth.25",
                price = 25.0,
                wasProductId = "com.ellis.itrackbites.sixmonth.25",
                discountPercentage = 0f,
                name = "sixmonth"
            ),
            Product(
                productId = "com.ellis.itrackbites.yearly.30",
                price = 30.0,
                wasProductId = "com.ellis.itrackbites.yearly.60",
                discountPercentage = 50f,
                name = "yearly"
            ),
        )
    }
}
