package app.analytics2

/**
 * An event representing the addition of food.
 *
 * @property meal The meal that was added to.
 */
data class AddFood(
    val meal: String,
    val source: String = "Tracker",
) : TrackingEvent()
