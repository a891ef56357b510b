/*
 * Starts loading the next comment page when the post detail list is scrolled near its end. It
 * reads the fragment's layout manager, adapter and paging flags. Rather than calling the view
 * model directly, it bumps page and isloadingMore on the current FilterCommentBean and reassigns
 * postLiveData, and the switchMap in loadPostComments turns that into a fetch.
 */
package com.evdanor.itb.business.ui.community

import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.bean.FilterCommentBean

class PostDetailScrollListener(
    private val fragment: PostDetailFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.layoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = fragment.layoutManager.itemCount
        val visibleItemCount = fragment.layoutManager.childCount
        val loadMoreAdapter = fragment.adapter.loadMoreAdapter
        // Example: 30 items, 6 attached children and a first visible position of 24 gives 24 + 6
        // >= 30, so paging starts. firstVisibleItem > 0 stops a list resting at its top from
        // firing.
        if (loadMoreAdapter.hasMore &&
            !fragment.endReached &&
            !fragment.isLoadingMore &&
            firstVisibleItem > 0 &&
            firstVisibleItem + visibleItemCount >= totalItemCount
        ) {
            // Set before the request, so further scroll events are skipped until loadPostComments'
            // observer receives comments and clears it.
            fragment.isLoadingMore = true
            val viewModel = fragment.viewModel
            val pageRange = fragment.adapter.pageRange
            val currentPage = pageRange.second.toInt()
            val postLiveData = viewModel.postLiveData
            val filter = postLiveData.value as FilterCommentBean?
            if (filter != null) {
                // Asks for the page after pageRange.second; for example, 2 requests 3. The same
                // bean is reassigned so observers are notified.
                filter.page = currentPage + 1
                filter.isloadingMore = true
                postLiveData.value = filter
            }
        }
    }
}
