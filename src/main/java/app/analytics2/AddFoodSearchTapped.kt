/*
 * Analytics event for an add-food search tap, with optional query text.
 */
package app.analytics2

data class AddFoodSearchTapped(
        val query: String?,
        val meal: String,
        val type: String,
        val source: String
) : AnalyticsEvent()
