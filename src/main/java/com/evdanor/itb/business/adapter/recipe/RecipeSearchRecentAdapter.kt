/*
 * Builds the recent-search screen as one delegate adapter with five stacked sections: empty-state
 * placeholder, recent history wrapper, suggestions, spacer and recipe results. setRecentVisible
 * switches between the placeholder and the history row, and updateSearchKey pushes the typed text
 * into the suggestion section.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.ui.recipe.RecipeSearchRecentFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.RecipeSuggestion
import app.imageloader.ImageLoader
import recipesearch.OnRecipeSearchItemClickListener

@StabilityInferred(parameters = 0)
class RecipeSearchRecentAdapter(
    onItemClickListener: RecipeSearchRecentFragment,
    manager: VirtualLayoutManager?,
    imageLoader: ImageLoader,
    user: User
) : DelegateAdapter(manager, false) {
    val itemClickListener: OnRecipeSearchItemClickListener = onItemClickListener
    val noRecentAdapter = NoRecentAdapter(enabled = true)
    val recentWrapperAdapter = RecentWrapperAdapter(onItemClickListener, imageLoader)
    val suggestAdapter = SuggestAdapter(onItemClickListener)
    val spaceAdapter = SpaceAdapter(false)
    val recipeAdapter = RecipeAdapter(imageLoader, user)

    /**
     * The order of the addAdapter calls fixes the vertical order of the sections on screen.
     */
    init {
        addAdapter(noRecentAdapter)
        addAdapter(recentWrapperAdapter)
        addAdapter(suggestAdapter)
        addAdapter(spaceAdapter)
        addAdapter(recipeAdapter)
    }

    fun setRecentVisible(visible: Boolean) {
        // The two sections follow opposite flags, so exactly one of them has a row as long as the
        // wrapper's visible and the placeholder's enabled stay true.
        noRecentAdapter.showEmptyState = !visible
        noRecentAdapter.notifyDataSetChanged()
        recentWrapperAdapter.hasData = visible
        recentWrapperAdapter.notifyDataSetChanged()
    }

    fun updateSearchKey(searchKey: String) {
        suggestAdapter.apply {
            defaultSearchSuggestion = RecipeSuggestion(searchKey, false)
            query = searchKey
            searchSuggestion = RecipeSuggestion(searchKey, true)
            notifyDataSetChanged()
        }
    }
}
