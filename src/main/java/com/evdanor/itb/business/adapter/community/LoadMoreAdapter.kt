/*
 * Renders a single footer row that shows a progress bar, a "no more" message or a retry error,
 * depending on four flags. The setters only change the flags, so the caller must notify the
 * adapter for a rebound row to reflect them. Tapping the error view asks the registered reload
 * listener to try again.
 */
package com.evdanor.itb.business.adapter.community

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.databinding.LayoutLoadMoreNoDataBinding
import com.evdanor.itb.common.ext.setVisible

class LoadMoreAdapter(
    private var visible: Boolean = false
) : BaseVLayoutAdapter<LayoutLoadMoreNoDataBinding, Any>() {

    // visible:判断是否隐藏或者显示布局
    // loadEnabled:判断是否加载更多
    // showNoMore:没有数据
    // hasError:加载失败
    private var loadEnabled = true
    private var hasError = false
    private var showNoMore = true
    var reloadListener: OnReloadListener? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.layout_load_more_no_data
    }

    /**
     * At most one of the three views is visible at a time. For example, visible=true,
     * loadEnabled=true and hasError=false shows only the progress bar. Setting hasError=true
     * instead shows only the error view.
     */
    override fun bindItem(holder: BaseBindingViewHolder<LayoutLoadMoreNoDataBinding>, position: Int) {
        holder.binding.progressBar
            .setVisible(visible && loadEnabled && !hasError)
        holder.binding.tvNoMore
            .setVisible(visible && !loadEnabled && !hasError && showNoMore)
        holder.binding.tvError.setVisible(visible && loadEnabled && hasError)

        holder.binding.tvError
            .setOnClickListener {
                // The error view switches to the progress bar directly on the bound views, so the
                // retry shows at once without waiting for a rebind.
                hasError = false
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.tvError.visibility = View.GONE
                reloadListener?.onReload()
            }
    }

    override fun getItemCount(): Int {
        // When hidden, the footer takes no row at all rather than an empty one.
        return if (!visible) {
            0
        } else {
            1
        }
    }

    fun isLoadEnabled(): Boolean {
        return loadEnabled
    }

    /**
     * Sets whether no more data is displayed
     *
     * @param showNoMore Whether no more data is displayed
     */
    fun setShowNoMore(showNoMore: Boolean) {
        this.showNoMore = showNoMore
    }

    /**
     * This only stores the flag; nothing redraws until the adapter is notified.
     */
    fun setLoadEnabled(enabled: Boolean) {
        this.loadEnabled = enabled
    }

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setOnReloadListener(listener: OnReloadListener?) {
        this.reloadListener = listener
    }

    interface OnReloadListener {
        /**
         * Called when the error view is clicked to retry loading.
         */
        fun onReload()
    }
}
