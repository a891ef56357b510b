/*
 * Tracking event pairing a liked Post with its source string.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Post

data class PostLiked(val post: Post, val source: String) : TrackingEvent()
