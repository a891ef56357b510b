/*
 * Holds the media attached to a comment as a LiveData list of CommentVideo and CommentImage items,
 * plus a multi-select flag and a current index. setMedia and appendMedia turn URI strings into
 * items through resolveMedia, which sorts paths by MIME type, saves a frame of each video as a
 * cached thumbnail and reads its duration. setPhotosAndVideos builds items from already known
 * photos and video info instead. Every list change goes through postValue, so reading
 * mediaList.value right after a change may still return the older list. Each batch built here
 * lists its videos before its photos.
 */
package app.comment.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.GeneralUtils
import app.media.MediaUtils
import media.MimeType
import com.evdanor.itb.common.entities.Media
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.UUID

class MediaSelectorImpl : MediaHandler {
    /**
     * Set by setMedia and appendMedia; reset to false by clearMedia and when removeMedia empties
     * the list.
     */
    private var multiSelect = false

    private val mediaList = MutableLiveData<List<Any?>>()

    /**
     * Only handed out through getResultState; nothing in this class adds to or disposes it.
     */
    private val resultState = CompositeDisposable()

    /**
     * Stored as given, with no check against mediaCount.
     */
    private var mediaIndex = 0

    override val maxCount: Int
        get() = 5

    override val mediaCount: Int
        get() = mediaList.value?.size ?: 0

    override val media: LiveData<List<Any?>>
        get() = mediaList

    override fun setMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean) {
        this.multiSelect = multiSelect
        // resolveMedia does its file and metadata I/O on the calling thread; postValue lets this
        // run off the main thread.
        mediaList.postValue(resolveMedia(ctx, mediaPaths))
    }

    override fun appendMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean) {
        this.multiSelect = multiSelect
        // New items go in front: appending [v1, p1] to an existing [p0] posts [v1, p1, p0].
        val data = resolveMedia(ctx, mediaPaths) + mediaList.value.orEmpty()
        mediaList.postValue(data)
    }

    override fun isMultiSelect(): Boolean {
        return multiSelect
    }

    override fun getResultState(): CompositeDisposable {
        return resultState
    }

    override fun removeMedia(index: Int) {
        // Edits a copy. A null list or an out-of-range index changes nothing and posts nothing.
        mediaList.value?.toMutableList()?.apply {
            if (index in indices) {
                removeAt(index)
                if (isEmpty()) {
                    multiSelect = false
                }
                mediaList.postValue(this)
            }
        }
    }

    override fun setMediaIndex(index: Int) {
        mediaIndex = index
    }

    override fun getMediaIndex(): Int = mediaIndex

    override fun clearMedia() {
        multiSelect = false
        mediaList.postValue(emptyList())
    }

    /**
     * Leaves multiSelect unchanged.
     */
    override fun setPhotosAndVideos(photos: List<String>, videos: List<Media.VideoInfo>) {
        val photoPaths = photos.map { CommentImage(it) }
        val videoPaths = videos.map { CommentVideo(it.url, it.cover, it.duration) }
        mediaList.postValue(videoPaths + photoPaths)
    }

    companion object {
        /**
         * Paths that are neither video nor image are dropped. Each path is parsed and its MIME
         * type looked up twice, once per filter.
         */
        private fun resolveMedia(context: Context, media: List<String>): List<Any> {
            val videoPaths = media
                .filter { MimeType.isVideo(GeneralUtils.getMimeType(context, Uri.parse(it))) }
            val photoPaths = media
                .filter { MimeType.isImage(GeneralUtils.getMimeType(context, Uri.parse(it))) }
            val videos = videoPaths.map { itemData ->
                var thumbnail: Bitmap? = null
                val uriVideo = Uri.parse(itemData)
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(context, uriVideo)
                    // If setDataSource or frameAtTime throws a RuntimeException, thumbnail stays
                    // null and still goes to saveBitmapToFile.
                    thumbnail = retriever.frameAtTime
                } catch (e: RuntimeException) {
                } finally {
                    try {
                        // Release errors are swallowed, so the path still produces an item.
                        retriever.release()
                    } catch (e: RuntimeException) {
                    } catch (e: IOException) {
                    }
                }
                val thumbnailPath = MediaUtils.saveBitmapToFile(
                    context.externalCacheDir, thumbnail, UUID.randomUUID().toString()
                )
                // A second retriever reads only the duration. The finally below releases it even
                // if toLong throws.
                val retrieverMediaMetadata = MediaMetadataRetriever().apply {
                    setDataSource(context, Uri.parse(itemData))
                }
                // Missing duration metadata yields 0L.
                val duration = try {
                    retrieverMediaMetadata
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong()
                        ?: 0L
                } finally {
                    retrieverMediaMetadata.release()
                }
                Media.VideoInfo(itemData, thumbnailPath, duration)
            }
            val photos = photoPaths.map { CommentImage(it) }
            val result = videos.map { CommentVideo(it.url, it.cover, it.duration) }
            return result + photos
        }
    }
}
