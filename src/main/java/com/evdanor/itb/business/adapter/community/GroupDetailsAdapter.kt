/*
 * Lays out a group's detail page as three stacked sections: a pinned-post section, the group's
 * posts, and the load-more footer. A tap on a post's root opens its menu, and a tap on its group
 * name goes to the group. Both are reported to the GroupDetailsObserver with the tapped Post. The
 * other methods edit postAdapter.data in place and then notify the adapter so the rows stay in
 * step with the list. pendingPost and pinnedIndex track a post whose upload has not yet succeeded.
 */
package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.GroupDetailsObserver
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import app.imageloader.ImageLoader
import app.comment.media.PostActionHandler

class GroupDetailsAdapter(layoutManager: VirtualLayoutManager,
                          imageLoader: ImageLoader, callback: PostActionHandler, onPostClick: GroupDetailsObserver) :
    PaginatedListAdapter(layoutManager) {

    internal val pinnedAdapter: PinnedWrapperAdapter = PinnedWrapperAdapter(imageLoader, onPostClick)

    internal val postAdapter: NormalPostAdapter = NormalPostAdapter(
        true,
        callback,
        imageLoader,
        null,
        true,
        "Community - Group Details"
    )

    /**
     * -1 stands for no index; updatePinnedPost sets it back to -1 once the post's upload succeeds.
     */
    internal var pinnedIndex = -1
    internal var pendingPost: Post? = null

    init {

        addAdapter(pinnedAdapter)

        postAdapter.setOnItemClickListener { v, position ->
            when (v.id) {
                R.id.root -> onPostClick.goToMenu(postAdapter.data[position], position)
                R.id.text_group_name -> onPostClick.onGroupClick(postAdapter.data[position])
            }
        }
        addAdapter(postAdapter)
        addAdapter(loadMoreAdapter)
    }

    fun clearPosts() {
        val result = postAdapter.data
        val size = result.size
        result.clear()
        postAdapter.notifyItemRangeRemoved(0, size)
    }

    fun updatePinnedPost(post: Post) {

        // Only an existing first row is replaced; with an empty list the post is not inserted.
        if (postAdapter.data.isNotEmpty()) {
            postAdapter.data[0] = post
            postAdapter.notifyItemChanged(0)
        }

        // A post whose upload has finished is no longer pending
        if (post.state == UploadAbleMedia.State.Success) {
            pendingPost = null
            pinnedIndex = -1
        } else {
            pendingPost = post
        }
    }

    // What GroupDetailsFragment changes on the community events: a post added, changed or
    // removed elsewhere, and a user followed or unfollowed.
    fun addPost(post: Post) {
        postAdapter.data.add(0, post)
        postAdapter.notifyDataSetChanged()
    }

    fun updatePost(post: Post) {
        // Matching by id finds the row even when the new Post is a different object; an unknown id
        // changes nothing.
        val index = postAdapter.data.indexOfFirst { it.id == post.id }
        if (index >= 0) {
            postAdapter.data[index] = post
            postAdapter.notifyItemChanged(index)
        }
    }

    fun removePost(post: Post) {
        // Every row with that id is dropped, and an unknown id leaves the list as it was.
        postAdapter.data.removeAll { it.id == post.id }
        postAdapter.notifyDataSetChanged()
    }

    fun updateUserFollowState(userId: String, isFollowed: Boolean) {
        // All posts by that user are changed, because one user can appear on several rows.
        postAdapter.data.filter { it.user?.id == userId }.forEach { it.user?.isFollowed = isFollowed }
        postAdapter.notifyDataSetChanged()
    }
}
