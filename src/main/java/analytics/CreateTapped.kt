package analytics

import app.analytics2.AnalyticsEvent

/**
 * The search screen's create button was tapped.
 */
object CreateTapped : AnalyticsEvent()
