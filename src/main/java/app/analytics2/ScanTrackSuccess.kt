/*
 * Tracking event for a successful scan track, holding its source string.
 */
package app.analytics2

data class ScanTrackSuccess(
    val source: String,
) : TrackingEvent()
