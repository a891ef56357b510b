package analytics

import app.analytics2.TrackingEvent

/** Written from its caller (the settings panel's Health Connect row): the user connected or disconnected Health Connect. */
data class HealthKitConnectionChanged(val connected: Boolean) : TrackingEvent()
