/*
 * Requests the next page of posts as the list nears its end; it checks the fragment's flags first,
 * so no request starts while one is running or after a failed load.
 */
package com.evdanor.itb.business.ui.community

import androidx.recyclerview.widget.RecyclerView

class UserProfileScrollListener(
  val fragment: UserProfileFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    fragment.run {
      val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
      val totalItemCount = mLayoutManager.itemCount
      val visibleItemCount = mLayoutManager.childCount
      val hasMore = mAdapter.loadMoreAdapter.hasMore
      // Example: 20 items, first visible 12, 8 on screen: 12 + 8 >= 20, so loading starts.
      if (hasMore && !isLoadError && !isLoadingMore && firstVisibleItem > 0
          && firstVisibleItem + visibleItemCount >= totalItemCount) {
        isLoadingMore = true
        viewModel.loadMore()
      }
    }
  }
}
