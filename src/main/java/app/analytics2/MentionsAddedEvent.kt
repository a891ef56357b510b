package app.analytics2

/**
 * Logged when a sent comment mentions other users.
 */
object MentionsAddedEvent : TrackingEvent()
