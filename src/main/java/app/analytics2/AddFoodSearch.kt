/*
 * Search event holding a nullable query with meal, type and source.
 */
package app.analytics2

data class AddFoodSearch(
    val query: String?,
    val meal: String,
    val type: String,
    val source: String,
) : TrackingEvent()
