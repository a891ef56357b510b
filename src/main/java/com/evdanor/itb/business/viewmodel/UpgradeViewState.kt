/*
 * Immutable state for the upgrade offer, holding product choices, loading, error and purchase
 * flags; promo status is derived from the promo code.
 */
package com.evdanor.itb.business.viewmodel

import billing.acknowledge.SubscriptionVariant
import com.evdanor.itb.common.billing.PurchaseProduct

data class UpgradeViewState(
    val variantType: SubscriptionVariant = SubscriptionVariant.SIDE_BY_SIDE,
    val yearlyProduct: PurchaseProduct? = null,
    val sixMonthProduct: PurchaseProduct? = null,
    val originalPriceProduct: PurchaseProduct? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
    val promoCode: String? = null,
    val isPurchased: Boolean = false
) : PromoState {
    /**
     * A code made only of spaces is not empty, so it still counts as applied.
     */
    override val isPromoApplied: Boolean get() = !promoCode.isNullOrEmpty()
    override val promoText: String? get() = promoCode
}
