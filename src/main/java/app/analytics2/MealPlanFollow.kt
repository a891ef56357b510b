/*
 * Tracking event carrying a nullable id for a meal-plan follow.
 */
package app.analytics2

data class MealPlanFollow(val id: String?) : TrackingEvent()
