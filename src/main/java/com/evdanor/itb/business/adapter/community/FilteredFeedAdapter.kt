package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.ui.community.FilteredFeedResultHandler
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.db.entities.User
import app.imageloader.ImageLoader
import app.comment.media.PostActionHandler

class FilteredFeedAdapter(
    callback: PostActionHandler?,
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    currentUser: User?,
    source: String,
    private val onItemClick: FilteredFeedResultHandler
) : PaginatedListAdapter(layoutManager) {

    private val postAdapter = NormalPostAdapter(
            true,
            callback,
            imageLoader,
            currentUser,
            true, source
    )

    init {
        // it.itemPosition is used directly as an index into postAdapter.data, so it must fall
        // within the post list.
        postAdapter.setOnItemClickListener {

            onItemClick(
                    postAdapter.data[it.itemPosition],
                    it.tag,
                    it.itemPosition
            )
        }

        // Child order sets display order: posts first, then the load-more row last.
        addChildAdapter(postAdapter)
        addChildAdapter(loadMoreAdapter)
    }

    fun clearPosts() {
        val result = postAdapter.data
        // The size is read before clearing so the removal covers every row, e.g. 12 posts gives
        // notifyItemRangeRemoved(0, 12).
        val size = result.size
        result.clear()
        postAdapter.notifyItemRangeRemoved(0, size)
    }
}
