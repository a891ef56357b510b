/*
 * Rebuilds the saved promo code from AppPreferences: a blank code or SKU gives PromoCode.empty;
 * otherwise the code is valid until 24 hours after its applied-at timestamp, and after that the
 * function returns null.
 */
package com.evdanor.itb.common.utils

import com.evdanor.itb.common.entities.PromoCode
import org.joda.time.DateTime
import org.joda.time.Period

fun AppPreferences.loadPromoCode(): PromoCode? {
    val promoCodeTTL = Period.hours(24)
    val promotionCode = getString("key_promo_code", "")
    val promotionSku = getString("key_promo_code_sku", "")
    val createdAt = getTimestamp("key_promo_code_applied_at")
    val expiredAt = DateTime(createdAt).plus(promoCodeTTL)

    // This check runs before the expiry check, so blanks give empty, not null.
    if (promotionCode!!.isBlank() || promotionSku!!.isBlank()) {
        return PromoCode.empty
    }

    // Check if the promo code has expired
    return if (expiredAt.isBeforeNow) {
        null
    } else {
        PromoCode(
            sku = promotionSku,
            code = promotionCode,
        )
    }
}
