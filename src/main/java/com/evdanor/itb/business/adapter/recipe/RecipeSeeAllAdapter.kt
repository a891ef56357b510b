package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.adapter.Refreshable as OnReloadListener
import app.imageloader.ImageLoader

@StabilityInferred(parameters = 0)
class RecipeSeeAllAdapter(
    context: Context?,
    manager: VirtualLayoutManager?,
    imageLoader: ImageLoader
) : DelegateAdapter(manager, false) {
    val itemAdapter = RecipeItemAdapter(imageLoader)
    val loadMoreAdapter = LoadMoreAdapter(false)

    /** A page of the section: the first replaces the list, a later one adds to it; an empty page ends the paging. */
    fun bindData(first: Boolean, recipes: List<SpoonacularRecipe>) {
        itemAdapter.setData(if (first) recipes else itemAdapter.items + recipes)
        loadMoreAdapter.hasMore = recipes.isNotEmpty()
        // The section's own notice lets the delegate count its rows again.
        itemAdapter.notifyDataSetChanged()
    }

    fun setOnReloadListener(onReloadListener: OnReloadListener) {
        loadMoreAdapter.setOnReloadListener(onReloadListener)
    }

    /**
     * Item rows come first and the footer last. The footer starts disabled, so no load-more row is
     * shown until a caller enables it.
     */
    init {
        addAdapter(itemAdapter)
        loadMoreAdapter.enabled = false
        addAdapter(loadMoreAdapter)
    }
}
