package com.evdanor.itb.common.utils

import com.evdanor.itb.common.entities.PriceVariant

/**
 * The price test the upgrade screen reports: the user's price group, when the server put them in
 * one, and the products offered beside the default one.
 */
object PriceVariantConfig {
    var currentGroup: PriceVariant.Group? = null

    val otherProducts: List<PriceVariant.Product>
        get() = AppDefaults.defaultProducts.filterIsInstance<PriceVariant.Product>()

    val defaultProductId: String
        get() = AppDefaults.appPackage
}
