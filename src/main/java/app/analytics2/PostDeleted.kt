/*
 * Tracking event for a deleted post, holding only a source string.
 */
package app.analytics2

data class PostDeleted(val source: String) : TrackingEvent()
