package com.evdanor.itb.business.utils

/** One picture or video of a post, as the post list hands it to its screen. */
sealed class MediaItem {
    class PhotoItem(val url: String) : MediaItem()
    class VideoItem(val videoUrl: String) : MediaItem()
}
