/*
 * Joins pages of filtered recipe results with a load-more footer inside one virtual-layout
 * delegate adapter. Pages arrive through update, which ignores any non-success resource, fills the
 * item section and tells the footer whether more may follow. Reload requests from the footer go to
 * the listener passed to setOnReloadListener.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.adapter.Refreshable as OnReloadListener
import app.imageloader.ImageLoader

@StabilityInferred(parameters = 0)
class RecipeSearchFilteredAdapter(
    manager: VirtualLayoutManager?,
    imageLoader: ImageLoader) : DelegateAdapter(manager, false) {
    val itemAdapter = RecipeItemAdapter(imageLoader)
    val loadMoreAdapter = LoadMoreAdapter(false)

    /** A page of found recipes: a later page (append) adds to the list, else it replaces it; an empty page ends the paging. */
    fun update(resource: Resource<List<SpoonacularRecipe>>) {
        if (resource.status != Status.SUCCESS) return
        val recipes = resource.data.orEmpty()
        // For example, an append page of 3 after 10 held recipes gives 13, while a non-append page
        // of 3 leaves 3.
        itemAdapter.setData(if (resource.append) itemAdapter.items + recipes else recipes)
        loadMoreAdapter.hasMore = recipes.isNotEmpty()
        notifyDataSetChanged()
    }

    fun setOnReloadListener(onReloadListener: OnReloadListener) {
        loadMoreAdapter.setOnReloadListener(onReloadListener)
    }

    init {
        addAdapter(itemAdapter)
        loadMoreAdapter.enabled = false
        addAdapter(loadMoreAdapter)
    }
}
