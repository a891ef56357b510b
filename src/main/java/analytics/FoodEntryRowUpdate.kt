package analytics

import app.analytics2.TrackingEvent

/**
 * A grocery list row checked or unchecked on a meal plan's grocery list.
 */
object FoodEntryRowUpdate : TrackingEvent()
