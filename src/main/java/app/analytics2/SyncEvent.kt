package app.analytics2

/** Written from its caller (the settings panel's Fitbit disconnect): Fitbit was [connected] or disconnected. */
data class SyncEvent(val connected: Boolean) : TrackingEvent()
