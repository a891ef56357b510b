/*
 * Tracking event for an added photo, with required source and type strings.
 */
package app.analytics2

data class PhotoAdded(
    val source: String,
    val type: String
) : TrackingEvent()
