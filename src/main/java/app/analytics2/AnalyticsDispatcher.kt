package app.analytics2

import di.Logger2

class AnalyticsDispatcher(val handlers: ArrayList<AnalyticsHandler>) {

    fun dispatch(event: AnalyticsEvent) {
        // Handlers run in list order; one that throws stops the rest.
        handlers.forEach {
            it.handleEvent(event)
        }
    }

    fun logBundle(bundle: AnalyticsBundle) {
        // Only bundles are logged here; plain events are not.
        Logger2.log("AnalyticEvent: ${bundle.name} with props: ${bundle.props()}")
        handlers.forEach {
            it.handleBundle(bundle)
        }
    }
}
