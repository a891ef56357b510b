/*
 * Wraps a comment's attachments in a vlayout DelegateAdapter that holds one
 * EditableCommentThumbAdapter. The video entries come first, then the photos. A tap on a thumbnail
 * goes to onClickMedia on the optional action handler, and a tap on its delete icon goes to
 * onPreviewMedia, each with the item index.
 */
package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.entities.Comment
import app.imageloader.ImageLoader
import app.comment.media.CommentImage
import app.comment.media.CommentVideo
import app.comment.media.PostActionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentMediaAdapter(
    comment: Comment,
    virtualLayoutManager: VirtualLayoutManager,
    actionHandler: PostActionHandler?
) : DelegateAdapter(virtualLayoutManager, false), KoinComponent {
    /**
     * Resolved lazily through Koin, on first access while thumbAdapter is built during
     * construction.
     */
    private val imageLoader: ImageLoader by inject()

    val thumbAdapter = EditableCommentThumbAdapter(
        comment.videos.map { CommentVideo(it.url, it.cover, it.duration) } + comment.photos.map { CommentImage(it) },
        imageLoader,
        { actionHandler?.onClickMedia(it) },
        { actionHandler?.onPreviewMedia(it) }
    )

    init {
        addAdapter(thumbAdapter)
    }
}
