/*
 * Sends analytics calls to an AnalyticsDispatcher resolved from Koin's global context. dispatch
 * calls logBundle, dispatchAll dispatches each event in argument order, and identify forwards
 * attribute events.
 */
package app.analytics2

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Forwards analytics events to the injected [AnalyticsDispatcher].
 */
object EventBus2 : KoinComponent {

    /**
     * Resolved once under a lock on first use, so Koin must be started before the first call.
     */
    private val lazyHandler: Lazy<AnalyticsDispatcher> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get()
        }

    /**
     * Hands an event to the dispatcher.
     */
    @JvmStatic
    fun dispatch(event: AnalyticsBundle) {
        lazyHandler.value.logBundle(event)
    }

    @JvmStatic
    fun dispatchAll(vararg events: TrackingEvent) {
        for (ev in events) {
            lazyHandler.value.dispatch(ev)
        }
    }

    @JvmStatic
    fun identify(event: AttributeEvent) {
        lazyHandler.value.identify(event)
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
