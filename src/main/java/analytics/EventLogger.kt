package analytics

import app.analytics2.AnalyticsEvent

/**
 * The in-app review flow that a rating link (deep-link type 1000) starts has finished.
 */
object EventLogger : AnalyticsEvent()
