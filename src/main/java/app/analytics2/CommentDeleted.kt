/*
 * Tracking event for a comment deletion, recording only its source string.
 */
package app.analytics2

data class CommentDeleted(
    val source: String
) : TrackingEvent()
