/*
 * Subscription tracking event with a product id, source, variant and required original price,
 * where yearlyPrice may be null.
 */
package app.analytics2

import billing.acknowledge.SubscriptionVariant

data class VoiceSubscribe(
    val productId: String,
    val source: String,
    val variant: SubscriptionVariant,
    val yearlyPrice: Double?,
    val originalPrice: Double
) : TrackingEvent()
