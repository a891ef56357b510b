package app.comment.media

import android.content.Context
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Media
import io.reactivex.disposables.CompositeDisposable

/**
 * The media picked for a draft (a comment or a post): MediaSelectorImpl holds it, CommentPostManager and
 * PostComposer hand their media calls on to it. Items are CommentImage and CommentVideo.
 */
interface MediaHandler {
    val maxCount: Int
    val mediaCount: Int
    val media: LiveData<List<Any?>>

    /** The media slots still free (the composer's picker is capped at them). */
    fun availableCount(): Int = maxCount - mediaCount

    fun setMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean)

    fun appendMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean)

    fun isMultiSelect(): Boolean

    fun getResultState(): CompositeDisposable

    fun removeMedia(index: Int)

    fun clearMedia()

    fun setPhotosAndVideos(photos: List<String>, videos: List<Media.VideoInfo>)

    /** The item the draft's media pager shows. */
    fun setMediaIndex(index: Int)

    fun getMediaIndex(): Int
}
