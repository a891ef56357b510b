package app.analytics2

/**
 * A named analytics event with its properties, handed to [AnalyticsDispatcher.logBundle].
 */
interface AnalyticsBundle {
    val name: String?
    val properties: Map<String, Any?>?
}
