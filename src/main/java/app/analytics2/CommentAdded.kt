/*
 * Tracking event that carries the Comment which was added.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Comment

data class CommentAdded(
    val comment: Comment
) : TrackingEvent()
