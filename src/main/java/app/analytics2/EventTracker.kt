package app.analytics2

/**
 * One analytics destination; [AnalyticsDispatcher] hands every event to each tracker. A tracker
 * overrides the calls it serves.
 */
interface EventTracker {
    fun handleEvent(event: AnalyticsEvent) {}

    fun trackEvent(event: AnalyticsBundle) {}

    fun setUserProperties(event: AttributeEvent) {}
}
