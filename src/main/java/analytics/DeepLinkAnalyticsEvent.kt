package analytics

import app.analytics2.AnalyticsEvent

/**
 * An app-rating link's "do not love" answer (apprating/donotlove, deep-link type 1001) was opened.
 */
object DeepLinkAnalyticsEvent : AnalyticsEvent()
