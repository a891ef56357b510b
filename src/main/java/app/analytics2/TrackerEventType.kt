package app.analytics2

/** The tracker's profile tap (`HomeTrackerClickListener` 0), sent under its class name as the others are. */
object TrackerEventType : AnalyticsEvent()
