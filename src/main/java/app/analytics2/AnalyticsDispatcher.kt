/*
 * Fans each analytics event, bundle or user-attribute update out to every EventTracker in the
 * list, in list order. track and dispatch share one path, and page-view events also update
 * screenName on the way through.
 */
package app.analytics2

import com.evdanor.itb.common.utils.analytics.Analytics2
import timber.log.Timber

class AnalyticsDispatcher(val handlers: ArrayList<EventTracker>) : Analytics2 {

    override fun track(event: AnalyticsEvent) = dispatch(event)

    /** The page the last [PageView] named ("" before any): the screen later events are sent from. */
    var screenName: String = ""
        private set

    fun dispatch(event: AnalyticsEvent) {
        // screenName changes before any handler runs, so it already names this page during
        // dispatch.
        if (event is PageView) screenName = event.pageName
        handlers.forEach {
            it.handleEvent(event)
        }
    }

    fun logBundle(bundle: AnalyticsBundle) {
        Timber.d("AnalyticEvent: ${bundle.name} with props: ${bundle.properties}")
        handlers.forEach {
            it.trackEvent(bundle)
        }
    }

    fun identify(event: AttributeEvent) {
        handlers.forEach {
            it.setUserProperties(event)
        }
    }
}
