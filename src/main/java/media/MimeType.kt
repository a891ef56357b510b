package media

/** Tells a media item's kind from its MIME type, as GeneralUtils.getMimeType gives it ("video/mp4", "image/jpeg"). */
object MimeType {
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
}
