/*
 * Tracking event for an order badge click, holding its source string.
 */
package app.analytics2

data class OrderBadgeClicked(
    val source: String,
) : TrackingEvent()
