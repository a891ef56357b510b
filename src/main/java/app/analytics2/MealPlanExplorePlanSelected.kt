/*
 * Tracking event for a meal plan selection, whose category defaults to "featured".
 */
package app.analytics2

data class MealPlanExplorePlanSelected(
    val category: String = "featured"
) : TrackingEvent()
