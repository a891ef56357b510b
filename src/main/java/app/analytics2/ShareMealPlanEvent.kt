package app.analytics2

/**
 * Logged when a meal plan is shared to another app from its share dialog.
 */
object ShareMealPlanEvent : TrackingEvent()
