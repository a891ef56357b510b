package app.analytics2

/**
 * Event for viewing a post, carrying only where it happened.
 */
data class PostViewed(val source: String) : TrackingEvent()
