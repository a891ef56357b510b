package app.analytics2

/**
 * The answer to a media permission (gallery or camera) that the composer and the pickers ask for, sent
 * beside FilterEvent: granted or denied.
 */
data class FilterStateEvent(val granted: Boolean) : AnalyticsEvent()
