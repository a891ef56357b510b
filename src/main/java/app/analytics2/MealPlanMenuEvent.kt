package app.analytics2

/**
 * Logged when a meal plan is stopped from its overflow menu.
 */
object MealPlanMenuEvent : TrackingEvent()
