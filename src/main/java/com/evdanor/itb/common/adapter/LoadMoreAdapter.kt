/*
 * Footer adapter that shows a single load-more row in one of three states: a spinner while more
 * pages remain, an error view after a failed load, or a no-more notice. It contributes an item
 * only while enabled. Tapping the error view clears the failure and asks the reload listener to
 * fetch again.
 */
package com.evdanor.itb.common.adapter

import com.evdanor.itb.common.R
import com.evdanor.itb.common.databinding.LayoutLoadMoreNoDataBinding
import app.ixdanex.ViewUtils

/**
 * 上拉加载更多
 */
class LoadMoreAdapter(enabled: Boolean = false) :
    BaseVLayoutAdapter<LayoutLoadMoreNoDataBinding, Any>() {
    var enabled = enabled
    var loadFailed = false
    var showNoMore = true
    var hasMore = true
    var reloadListener: Refreshable? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_load_more_no_data
    }

    override fun bindItem(holder: BaseBindingViewHolder<LayoutLoadMoreNoDataBinding>, position: Int) = with(holder.binding) {
        ViewUtils.setVisible(progressBar, enabled && hasMore && !loadFailed)
        ViewUtils.setVisible(tvNoMore, enabled && !hasMore && !loadFailed && showNoMore)
        ViewUtils.setVisible(tvError, enabled && hasMore && loadFailed)
        tvError.setOnClickListener {
            loadFailed = false
            reloadListener?.refresh()
        }
    }

    override fun getItemCount(): Int {
        return if (enabled) 1 else 0
    }

    fun setOnReloadListener(listener: Refreshable?) {
        reloadListener = listener
    }
}
