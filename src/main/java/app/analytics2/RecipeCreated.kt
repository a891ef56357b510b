/*
 * Analytics event for a created recipe; favorite defaults to false.
 */
package app.analytics2

data class RecipeCreated(
    val recipeName: String,
    val favorite: Boolean = false,
) : AnalyticsEvent()
