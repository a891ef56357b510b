package app.analytics2

import java.lang.reflect.Modifier

/**
 * One analytics destination; [AnalyticsDispatcher] hands every event to each tracker. A tracker
 * overrides the calls it serves.
 */
interface EventTracker {
    /** A typed event goes out as a named one: its class's name, with its fields as properties. */
    fun handleEvent(event: AnalyticsEvent) {
        val fields = generateSequence<Class<*>>(event.javaClass) { it.superclass }
            .takeWhile { it != AnalyticsEvent::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
        trackEvent(object : AnalyticsBundle {
            override val name: String = event.javaClass.simpleName
            override val properties: Map<String, Any?> =
                fields.associate { it.isAccessible = true; it.name to it.get(event) }
        })
    }

    fun trackEvent(event: AnalyticsBundle) {}

    fun setUserProperties(event: AttributeEvent) {}
}
