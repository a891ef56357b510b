package app.comment.media

import androidx.work.Data
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media

/**
 * A comment as CommentWorker's input and output data: its ids, text, photo paths and videos (path,
 * cover and duration by index), with the screen it was sent from.
 */
object CommentDataMapper {
    fun toData(comment: Comment, source: String): Data = Data.Builder()
        .putString("KEY_ID", comment.id)
        .putString("KEY_LOCAL_ID", comment.localId)
        .putString("KEY_PARENT_ID", comment.parentId)
        .putString("KEY_MESSAGE", comment.message)
        .putStringArray("KEY_PHOTOS_PATHS", comment.photos.toTypedArray())
        .putStringArray("KEY_VIDEOS_PATHS", comment.videos.map { it.url }.toTypedArray())
        .putStringArray("KEY_THUMBNAIL_PATHS", comment.videos.map { it.cover }.toTypedArray())
        .putLongArray("KEY_DURATIONS", comment.videos.map { it.duration }.toLongArray())
        .putString("KEY_SOURCE", source)
        .build()

    fun toComment(data: Data): Comment {
        val comment = Comment(data.getString("KEY_ID"), data.getString("KEY_PARENT_ID"), data.getString("KEY_MESSAGE"))
        data.getString("KEY_LOCAL_ID")?.let { comment.localId = it }
        comment.photos = data.getStringArray("KEY_PHOTOS_PATHS")?.toList().orEmpty()
        val paths = data.getStringArray("KEY_VIDEOS_PATHS").orEmpty()
        val covers = data.getStringArray("KEY_THUMBNAIL_PATHS").orEmpty()
        val durations = data.getLongArray("KEY_DURATIONS") ?: LongArray(0)
        comment.videos = paths.indices.filter { it < covers.size && it < durations.size }
            .map { Media.VideoInfo(paths[it], covers[it], durations[it]) }
        return comment
    }

    /** A failed upload's error code and message; a failure without them gives -1 and a plain message. */
    fun fromFailureData(data: Data): Pair<Int, String> =
        Pair(data.getInt("KEY_ERROR_CODE", -1), data.getString("KEY_ERROR_MESSAGE") ?: "The comment could not be posted.")
}
