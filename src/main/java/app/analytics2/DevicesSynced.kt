package app.analytics2

/**
 * Which device integrations the user has connected, set as user attributes.
 */
data class DevicesSynced(
    val isFitbitConnected: Boolean,
    val isHealthKitConnected: Boolean,
) : AttributeEvent {
    override val properties: Map<String, Any?>
        get() = mapOf("fitbit_connected" to isFitbitConnected, "healthkit_connected" to isHealthKitConnected)
}
