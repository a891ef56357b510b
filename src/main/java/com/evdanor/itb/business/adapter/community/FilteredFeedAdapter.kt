/*
 * Builds a paginated post feed by stacking a NormalPostAdapter for the rows and then the load-more
 * footer inside the PaginatedListAdapter. A tap on a row is turned into the Post at that position
 * and passed to onItemClick. setData replaces the whole row list, and clearPosts empties it.
 */
package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import app.imageloader.ImageLoader
import app.comment.media.PostActionHandler

class FilteredFeedAdapter(
    callback: PostActionHandler?,
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    currentUser: User?,
    source: String,
    private val onItemClick: (Any?) -> Unit
) : PaginatedListAdapter(layoutManager) {

    val postAdapter = NormalPostAdapter(
            true,
            callback,
            imageLoader,
            currentUser,
            true, source
    )

    init {
        // The position is looked up in postAdapter.data when the tap happens, so it matches the
        // rows shown at that moment.
        postAdapter.setOnItemClickListener { _, position ->

            onItemClick(
                    postAdapter.data[position]
            )
        }

        addAdapter(postAdapter)
        addAdapter(loadMoreAdapter)
    }

    fun clearPosts() {
        val result = postAdapter.data
        val size = result.size
        result.clear()
        // The size is read before the list is cleared so that the notice covers the rows that were
        // there: with 3 posts it removes positions 0 to 2.
        postAdapter.notifyItemRangeRemoved(0, size)
    }

    /** Shows the feed's posts: [posts] holds every page loaded so far, so it replaces the rows. */
    fun setData(posts: List<Post>, isRefreshing: Boolean, isLoadingMore: Boolean) {
        // The rows are a copy, so later changes to the caller's list don't alter them.
        postAdapter.data = ArrayList(posts)
        postAdapter.notifyDataSetChanged()
    }
}
