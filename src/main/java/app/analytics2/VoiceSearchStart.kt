/*
 * Tracking event for starting a voice search, whose source is nullable but defaults to "Tracker".
 */
package app.analytics2

data class VoiceSearchStart(
    val source: String? = "Tracker"
) : TrackingEvent()
