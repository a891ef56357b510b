package app.analytics2

import bootstrap.ContainerProvider
import injection.Container
import koin.KoinHolder
import lazyinit.Lazy
import lazyinit.LazyFactory
import lazyinit.LazyMode

/**
 * Forwards analytics events to the injected [AnalyticsDispatcher].
 */
object EventBus2 : KoinHolder {

    /**
     * The dispatcher is fetched from the container through this lazy holder, so the container must
     * be ready before the first dispatch or identify.
     */
    private val lazyHandler: Lazy<AnalyticsDispatcher> =
        LazyFactory.create(LazyMode.SYNCHRONIZED) {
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
        // Events are dispatched one at a time in argument order. An empty call dispatches nothing.
        for (ev in events) {
            dispatch(ev)
        }
    }

    @JvmStatic
    fun identify(event: AttributeEvent) {
        lazyHandler.value.identify(event)
    }

    override fun getKoin(): Container {
        return ContainerProvider.container()
    }
}
