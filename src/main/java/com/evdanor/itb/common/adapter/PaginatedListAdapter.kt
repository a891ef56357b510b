/*
 * Base delegate adapter that owns a load-more footer and exposes setters that update its flags and
 * rebind it.
 */
package com.evdanor.itb.common.adapter

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * 分页列表
 */
abstract class PaginatedListAdapter(layoutManager: VirtualLayoutManager) :
    DelegateAdapter(layoutManager, false) {

    val loadMoreAdapter = LoadMoreAdapter()

    fun setHasMore(hasMore: Boolean) {
        // Once the footer is enabled, it stays enabled when hasMore turns false, so it switches to
        // the no-more notice instead of vanishing.
        loadMoreAdapter.enabled = hasMore || loadMoreAdapter.enabled
        loadMoreAdapter.hasMore = hasMore
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun setLoadFailed(failed: Boolean) {
        // A failure always forces the footer on so the error view can appear.
        loadMoreAdapter.enabled = true
        loadMoreAdapter.loadFailed = failed
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        loadMoreAdapter.enabled = enabled
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun setOnReloadListener(listener: Refreshable?) {
        loadMoreAdapter.setOnReloadListener(listener)
    }
}
