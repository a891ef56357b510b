package app.comment.media

/** A media item attached to a comment or a post draft: a photo or a video, as the media pickers and adapters list them. */
sealed class CommentListItem

/** A photo, by its local path or URL. */
data class CommentImage(val path: String) : CommentListItem()

/** A video, by its local path or URL, with its cover image and its length in milliseconds. */
data class CommentVideo(val path: String, val cover: String?, val duration: Long) : CommentListItem()
