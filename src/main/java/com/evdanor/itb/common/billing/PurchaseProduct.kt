package com.evdanor.itb.common.billing

import androidx.annotation.StringRes
import com.evdanor.itb.common.R

data class PurchaseProduct(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val currencySymbol: String
) {
    /** The product id: the SKU under the name the purchase events read. */
    val productId: String get() = sku

    @StringRes
    fun getPeriodTitleRes(): Int {
        // Matches the ISO 8601 period "P6M" in any letter case; every other period is titled one
        // year.
        return if (subscriptionPeriod.uppercase() == "P6M"
        ) R.string.six_months
        else R.string.one_year
    }

    companion object;
}
