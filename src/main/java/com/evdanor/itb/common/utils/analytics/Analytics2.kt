package com.evdanor.itb.common.utils.analytics

import app.analytics2.AnalyticsEvent

/**
 * The analytics front that view models and screens are handed: each event goes to the app's
 * trackers. [app.analytics2.AnalyticsDispatcher] is the one the program builds.
 */
interface Analytics2 {
    fun track(event: AnalyticsEvent)
}
