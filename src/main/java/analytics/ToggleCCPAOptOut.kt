package analytics

import app.analytics2.TrackingEvent

/** The privacy opt-out switch was set to [state]. */
data class ToggleCCPAOptOut(val state: Boolean) : TrackingEvent()
