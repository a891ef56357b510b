package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.OnReloadListener
import imageloader.ImageLoader

@StabilityInferred(parameters = 0)
class RecipeSearchFilteredAdapter(
    manager: VirtualLayoutManager?,
    imageLoader: ImageLoader) : DelegateAdapter(manager, false) {
    val itemAdapter = RecipeItemAdapter(imageLoader)
    val loadMoreAdapter = LoadMoreAdapter(false)

    fun setOnReloadListener(onReloadListener: OnReloadListener) {
        loadMoreAdapter.setOnReloadListener(onReloadListener)
    }

    /**
     * Property initializers above run first, so both adapters already exist here. Items come first
     * and the footer last.
     */
    init {
        addAdapter(itemAdapter)
        // The footer stays disabled until a caller enables it.
        loadMoreAdapter.enable = false
        addAdapter(loadMoreAdapter)
    }
}
