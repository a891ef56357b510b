/*
 * Requests the next page when a LinearLayoutManager list scrolls to within prefetchDistance items
 * of its end. isLoading is set before loadNextPage and stays true until something clears it.
 * loadMoreTask is the clearing step defined here, and it gates every later request.
 */
package com.evdanor.itb.business.utils

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovan.account.myprofile.DeferredAction
import di.Logger2
import app.comment.media.Pageable

@StabilityInferred(parameters = 0)
@Suppress("DEPRECATION")
open class PagingListener(delegate: Pageable) : RecyclerView.OnScrollListener() {
    val prefetchDistance = 2
    var isLoading: Boolean = false

    /**
     * A Pageable that is not a ViewModel throws ClassCastException when the listener is built.
     */
    val pagingViewModel: ViewModel = delegate as ViewModel
    val mainHandler = Handler(Looper.getMainLooper())

    // Clears the loading flag so the next page can be requested.
    val loadMoreTask = Runnable { isLoading = false }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // GridLayoutManager extends LinearLayoutManager and passes this check.
        // StaggeredGridLayoutManager is only logged and ignored.
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            Logger2.i("PagingListener does not work with layoutManager of type " + recyclerView.layoutManager)
            return
        }

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.getItemCount()
        val visibleItemCount = layoutManager.getChildCount()
        // For example, first visible 10 with 5 visible and 17 total gives 15 >= 15, so it loads.
        // firstVisible >= 0 blocks loading only while no item (-1) is visible.
        if (!isLoading && (pagingViewModel as Pageable).canLoadMore() && firstVisibleItemPosition >= 0 &&
            firstVisibleItemPosition + visibleItemCount >= totalItemCount - prefetchDistance
        ) {
            // The flag is set before the call so further scroll events cannot request the same
            // page twice.
            isLoading = true
            (pagingViewModel as Pageable).loadNextPage(DeferredAction(this, 27))
        }
    }
}
