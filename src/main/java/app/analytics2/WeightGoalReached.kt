package app.analytics2

/**
 * Whether the latest weigh-in is at or below the user's goal weight, set as a user attribute.
 */
data class WeightGoalReached(val reached: Boolean) : AttributeEvent {
    override val properties: Map<String, Any?>
        get() = mapOf("Weight Loss Goal Reached" to reached)
}
