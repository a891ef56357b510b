/*
 * Analytics event for a chosen subscription: price, period, variant and source.
 */
package app.analytics2

data class SubscriptionChosen(
    val price: String,
    val periodString: String,
    val variantId: String,
    val source: String
) : AnalyticsEvent()
