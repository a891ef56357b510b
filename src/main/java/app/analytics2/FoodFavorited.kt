package app.analytics2

/**
 * An event representing the favoriting of a food.
 *
 * @property id The id of the food that was favorited.
 * @property foodName The name of the food.
 * @property method The method used to favorite the food.
 * @property brandId The brand id of the food.
 * @property brandName The brand name of the food.
 */
data class FoodFavorited(
    val id: String,
    val foodName: String,
    val method: String,
    val brandId: String?,
    val brandName: String?,
    val menuCategory: String? = "",
) : TrackingEvent()
