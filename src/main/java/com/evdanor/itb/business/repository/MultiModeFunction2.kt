/*
 * Holds two unrelated two-argument callbacks in one class, with kind choosing the branch and the
 * meaning of the three stored values. Kind 0 attaches uploaded photo and video lists to a comment
 * and fires one analytics event per non-empty media type. Any other kind applies a year chosen in
 * a picker to a stored date and passes the new date on.
 */
package com.evdanor.itb.business.repository

import app.analytics2.EventBus2
import app.analytics2.PhotoAdded
import app.analytics2.VideoAdded
import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.Comment
import java.time.LocalDate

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

                // An event is sent only for a non-empty list, so a text-only comment dispatches
                // nothing; photos are reported before videos.
                if (photoUrls.isNotEmpty()) {
                    EventBus2.dispatchAll(PhotoAdded(source, postType))
                }
                if (videoUrls.isNotEmpty()) {
                    EventBus2.dispatchAll(VideoAdded(source, postType))
                }

                // The same comment instance is changed in place and returned, so the caller's
                // reference sees the new lists.
                comment.photos = photoUrls
                comment.videos = videoUrls
                return comment
            }
            else -> {
                val year = p1 as Int
                val month = p2 as String
                val years = this.first as IntRange
                val onDateSelected = this.second as androidx.compose.material3.internal.j_2
                val selection = this.third as MutableState<LocalDate>
                // the picker reports a position inside the year range
                selection.value = selection.value.withYear(years.elementAt(year))
                onDateSelected.invoke(selection.value)
                return kotlin.Unit
            }
        }
    }
}
