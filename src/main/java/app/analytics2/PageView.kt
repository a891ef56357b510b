/*
 * Page-view tracking event with a required page name, plus an optional source and an optional
 * extra key-value map.
 */
package app.analytics2

data class PageView(
    val pageName: String,
    val source: String? = null,
    val other: Map<Any, Any>? = null
) : TrackingEvent()
