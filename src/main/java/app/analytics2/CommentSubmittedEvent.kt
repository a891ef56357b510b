package app.analytics2

/**
 * Logged when a comment is sent to a meal plan's discussion.
 */
object CommentSubmittedEvent : TrackingEvent()
