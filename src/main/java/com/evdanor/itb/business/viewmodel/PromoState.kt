package com.evdanor.itb.business.viewmodel

/** Whether a promo code stands for the upgrade, and its text. */
interface PromoState {
    val isPromoApplied: Boolean
    val promoText: String?
}
