package analytics

import app.analytics2.TrackingEvent

/** A screen shown, and where it was opened from (written from UserProfileFragment's call). */
data class ScreenViewEvent(val screen: String, val source: String) : TrackingEvent()
