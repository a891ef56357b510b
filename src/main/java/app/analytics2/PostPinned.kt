/*
 * Event pairing a Post with a pinned flag and a source string.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Post

data class PostPinned(
    val post: Post,
    val pinned: Boolean,
    val source: String,
) : TrackingEvent()
