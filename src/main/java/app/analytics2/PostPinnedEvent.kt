package app.analytics2

import com.evdanor.itb.common.entities.Post

/**
 * A post pinned in its group (pinned true) or unpinned (false), with the screen it was done from.
 */
data class PostPinnedEvent(
    val post: Post,
    val source: String,
    val pinned: Boolean
) : TrackingEvent()
