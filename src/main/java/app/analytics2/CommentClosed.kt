/*
 * Tracking event pairing the Post whose comment closed with a source string.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Post

data class CommentClosed(
    val post: Post,
    val source: String
) : TrackingEvent()
