package com.evdanor.itb.business.ui.community

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * GroupDetailsFragment's paging: once the last post shows and more may come, the next page of the
 * group's posts loads (isLoading marks it, so GroupDetailsObserver appends it).
 */
class InitPostsPagingListener(
    private val layoutManager: VirtualLayoutManager,
    private val fragment: GroupDetailsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.run {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (adapter.loadMoreAdapter.hasMore && !isLoading && !isLoadingMore && firstVisibleItem > 0
                && firstVisibleItem + layoutManager.childCount >= layoutManager.itemCount) {
                isLoading = true
                viewModel.page++
                viewModel.loadGroupPosts()
            }
        }
    }
}
