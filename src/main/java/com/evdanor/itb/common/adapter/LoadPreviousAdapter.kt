/*
 * Header adapter that shows one load-previous row while enabled, switching between a progress bar
 * and a tappable label by the loading flag. Tapping the label invokes the reload callback, but
 * this adapter never changes loading itself, so callers must update it and rebind to show the
 * spinner.
 */
package com.evdanor.itb.common.adapter

import com.evdanor.itb.business.ui.community.PostDetailActionThunk
import com.evdanor.itb.common.R
import com.evdanor.itb.common.databinding.LayoutLoadPreviousBinding
import app.ixdanex.ViewUtils

class LoadPreviousAdapter : BaseVLayoutAdapter<LayoutLoadPreviousBinding, Any>() {
    var enabled: Boolean = false
    var loading: Boolean = false
    var reloadListener: PostDetailActionThunk? = null

    override fun getLayoutId() = R.layout.layout_load_previous

    override fun bindItem(holder: BaseBindingViewHolder<LayoutLoadPreviousBinding>, position: Int) = with(holder.binding) {
        ViewUtils.setVisible(progressBar, loading)
        ViewUtils.setVisible(tvLoadMore, !loading)
        tvLoadMore.setOnClickListener {
            reloadListener?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return if (enabled) 1 else 0
    }
}
