package app.analytics2

/**
 * Logged when a meal plan's discussion tab is opened from its comment count.
 */
object TabSelectedEvent : TrackingEvent()
