/*
 * Builds the community feed from four sections in a fixed order: pinned posts, a primary post
 * list, a secondary post list and the load-more footer. A newly inserted post always takes slot 0
 * of the primary list. Inserting moves the primary list's first post to the head of the secondary
 * list, and removing from the primary list pulls the secondary list's first post up. pendingPost
 * holds a post whose upload state is not yet Success. While it is set, insertPost only overwrites
 * slot 0.
 */
package com.evdanor.itb.business.adapter.community

import android.annotation.SuppressLint
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import app.comment.media.PostActionHandler
import app.imageloader.ImageLoader

@SuppressLint("NotifyDataSetChanged")
class MainFeedAdapter(
    presenter: PostActionHandler?,
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    private val onPostClick: (Any?) -> Unit
) : PaginatedListAdapter(layoutManager) {
    val pinnedAdapter = PinnedWrapperAdapter(imageLoader, onPostClick)
    val primaryPostAdapter = NormalPostAdapter(
        horizontalPadding = true,
        presenter = presenter,
        imageLoader = imageLoader,
        enableViewReachedCallback = true,
        logSource = "Community - Feed",
    )
    val secondaryPostAdapter = NormalPostAdapter(
        horizontalPadding = true,
        presenter = presenter,
        imageLoader = imageLoader,
        enableViewReachedCallback = true,
        logSource = "Community - Feed",
    )

    /**
     * Set by replaceFirstPost when the post's state is not Success and cleared when it is.
     */
    var pendingPost: Post? = null
    /**
     * Holds the index in the secondary list where a re-inserted post was found before it was
     * removed. It resets to -1 once the post succeeds.
     */
    internal var pendingIndex = -1

    /**
     * The order of addAdapter calls decides the order of the sections on screen.
     */
    init {
        addAdapter(pinnedAdapter)
        // The clicked index is resolved against the adapter's data at the moment of the click.
        primaryPostAdapter.setOnItemClickListener { _, i -> onPostClick(primaryPostAdapter.data[i]) }
        addAdapter(primaryPostAdapter)
        secondaryPostAdapter.setOnItemClickListener { _, i -> onPostClick(secondaryPostAdapter.data[i]) }
        addAdapter(secondaryPostAdapter)
        addAdapter(loadMoreAdapter)
    }

    /**
     * Only the two post lists are emptied. Pinned posts and the footer stay.
     */
    fun clearPosts() {
        primaryPostAdapter.data.clear()
        primaryPostAdapter.notifyDataSetChanged()
        secondaryPostAdapter.data.clear()
        secondaryPostAdapter.notifyDataSetChanged()
    }

    /**
     * Lookup uses indexOf, so it depends on Post equality. A match among pinned posts is removed,
     * and the method returns without touching the other lists.
     */
    fun removePost(post: Post?) {
        if (pinnedAdapter.hasPinnedPosts) {
            val position = pinnedAdapter.pinnedPosts.indexOf(post)
            if (position != -1) {
                pinnedAdapter.pinnedPosts.removeAt(position)
                pinnedAdapter.notifyItemRemoved(position)
                return
            }
        }

        // Remove the post from the primary adapter.
        // if the secondary adapter has posts, move the first post to the primary adapter.
        var position = primaryPostAdapter.data.indexOf(post)
        // Example: primary [A, B] and secondary [C, D]. Removing A leaves [B]. C is then inserted
        // at index 0, giving primary [C, B] and secondary [D].
        if (position != -1) {
            primaryPostAdapter.data.removeAt(position)
            primaryPostAdapter.notifyItemRemoved(position)
            if (secondaryPostAdapter.data.isNotEmpty()) {
                primaryPostAdapter.data.add(0, secondaryPostAdapter.data[0])
                primaryPostAdapter.notifyItemInserted(0)

                secondaryPostAdapter.data.removeAt(0)
                secondaryPostAdapter.notifyItemRemoved(0)
            }
        } else {
            // A post found only in the secondary list is removed, and nothing moves between the
            // lists.
            position = secondaryPostAdapter.data.indexOf(post)
            if (position != -1) {
                secondaryPostAdapter.data.removeAt(position)
                secondaryPostAdapter.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Example: primary [A], secondary [B, N′], inserting N with N′'s id. N′ is removed and
     * pendingIndex becomes 1. A is copied to the secondary head, giving [A, B]. Then slot 0 of the
     * primary list is overwritten with N, giving [N].
     */
    fun insertPost(post: Post) {
        // Matching here is by id, unlike the equality lookup in removePost.
        val secondaryPostIndex = secondaryPostAdapter.data.indexOfFirst { it.id == post.id }

        // Update pending post if exist
        if (pendingPost != null) {
            replaceFirstPost(post)
            return
        }

        if (secondaryPostIndex > -1) {
            // If the secondary adapter has the post, remove it first.
            secondaryPostAdapter.data.removeAt(secondaryPostIndex)
            secondaryPostAdapter.notifyItemRemoved(secondaryPostIndex)
            pendingIndex = secondaryPostIndex
        }
        // This copy, together with the overwrite in replaceFirstPost, moves the primary list's
        // first post rather than duplicating it.
        if (primaryPostAdapter.data.isNotEmpty()) {
            // If the primary adapter has posts, move the first post to the secondary adapter.
            secondaryPostAdapter.data.add(0, primaryPostAdapter.data[0])
            secondaryPostAdapter.notifyItemInserted(0)
        }
        replaceFirstPost(post)
    }

    fun replaceFirstPost(post: Post) {
        // Replace the first post of the primary adapter with the new post.
        if (primaryPostAdapter.data.isNotEmpty()) {
            primaryPostAdapter.data[0] = post
            primaryPostAdapter.notifyItemChanged(0)
        } else {
            primaryPostAdapter.data.add(post)
            primaryPostAdapter.notifyItemInserted(0)
        }
        // Any state other than Success keeps the post pending, so later insertPost calls overwrite
        // slot 0 instead of shifting posts again.
        if (post.state == UploadAbleMedia.State.Success) {
            pendingIndex = -1
            pendingPost = null
        } else pendingPost = post
    }

    companion object {
        /**
         * Updates the post's author and every comment author whose id matches. The objects are
         * changed in place, and no adapter is notified.
         */
        fun updateFollowStatus(post: Post, id: String, isFollowed: Boolean) {
            if (post.user?.id == id) {
                post.user?.isFollowed = isFollowed
            }
            post.comments?.forEach {
                if (it.user?.id == id) {
                    it.user?.isFollowed = isFollowed
                }
            }
        }
    }
}
