package app.analytics2

/**
 * User attributes handed to [AnalyticsDispatcher.identify].
 */
interface AttributeEvent {
    val properties: Map<String, Any?>
}
