/*
 * Tracking event for an added video, holding its source and type strings.
 */
package app.analytics2

data class VideoAdded(
    val source: String,
    val type: String,
) : TrackingEvent()
