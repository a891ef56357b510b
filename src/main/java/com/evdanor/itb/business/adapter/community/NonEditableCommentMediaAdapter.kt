package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.entities.Comment
import app.comment.media.CommentImage
import app.comment.media.CommentListItem
import app.comment.media.CommentVideo
import app.comment.media.PostActionHandler
import koin.KoinHolder
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import app.imageloader.ImageLoader

/**
 * Read-only media strip for one comment, with all videos listed before all photos.
 */
class NonEditableCommentMediaAdapter(
    comment: Comment,
    virtualLayoutManager: VirtualLayoutManager,
    presenter: PostActionHandler?,
    itemSize: Int
) : DelegateAdapter(virtualLayoutManager, false), KoinHolder {

    /**
     * This resolves from Koin's GlobalContext on first use, which happens while mediaAdapter is being
     * constructed.
     */
    private val imageLoader by lazy { getKoin().get<ImageLoader>() }

    val mediaAdapter = NonEditableMediaAdapter(
        // Videos come before images
        media = arrayListOf<CommentListItem>().apply {
            addAll(comment.videos.map { video ->
                CommentVideo(video.url, video.cover, video.duration)
            })
            addAll(comment.photos.map { CommentImage(it) })
        },
        imageLoader = imageLoader,
        onMediaAtClicked = { item, _ ->
            if (item is CommentVideo) {
                // Only video items react to clicks (the video opens alone in the gallery, which plays
                // it); image clicks do nothing.
                presenter?.openGallery(0, listOf(item))
            }
        },
        itemSize = itemSize,
        roundedCorners = true
    ).apply {
        // The loading flag is copied once here and does not follow later changes to the comment.
        isLoading = comment.isLoading()
    }

    init {
        addAdapter(mediaAdapter)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
