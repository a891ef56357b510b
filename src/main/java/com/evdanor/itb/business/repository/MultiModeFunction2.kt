package com.evdanor.itb.business.repository

import app.analytics2.EventBus2
import app.analytics2.PhotoAdded
import app.analytics2.VideoAdded
import com.evdanor.itb.common.entities.Comment

/**
 * The meaning of first, second and third depends on kind. Kind 0 attaches media to a comment; any
 * other kind applies a picked year.
 */
class MultiModeFunction2(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any,
    @JvmField val third: Any
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.kind) {
            0 -> {
                val videoUrls = p1 as List<com.evdanor.itb.common.entities.Media.VideoInfo>
                val photoUrls = p2 as List<String>
                val source = this.first as String
                val postType = this.second as String
                val comment = this.third as Comment

                // Each event fires only for a non-empty list, but both lists are always written to
                // the comment, even when empty.
                if (photoUrls.isNotEmpty()) {
                    EventBus2.dispatchAll(PhotoAdded(source, postType))
                }
                if (videoUrls.isNotEmpty()) {
                    EventBus2.dispatchAll(VideoAdded(source, postType))
                }

                comment.photos = photoUrls
                comment.videos = videoUrls
                return comment
            }
            else -> error("No MultiModeFunction2 body for kind $kind (MultiModeFunction2Rest.kt)")
        }
    }
}
