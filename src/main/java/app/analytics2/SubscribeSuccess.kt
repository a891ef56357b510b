/*
 * Purchase event fields; source may be null and variant defaults to an empty string.
 */
package app.analytics2

data class SubscribeSuccess(
    val source: String?,
    val productId: String,
    val price: Double,
    val promoCode: String,
    val periodString: String,
    val variant: String = "",
) : TrackingEvent()
