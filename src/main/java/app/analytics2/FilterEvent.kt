package app.analytics2

/**
 * The answer to the camera permission that a scan asks for: granted or denied.
 */
data class FilterEvent(val granted: Boolean) : AnalyticsEvent()
