package app.analytics2

/**
 * A list screen's range filter applied (RestaurantFoodFragment): the search, the range in the plan's
 * unit (empty without a filter) and the categories chosen.
 */
data class AddFoodFilter(
    val query: String?,
    val meal: String,
    val type: String,
    val source: String,
    val minValue: String,
    val maxValue: String,
    val unit: String,
    val categories: List<String>
) : TrackingEvent()
