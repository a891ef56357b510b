/*
 * Renders one row that hosts two nested lists of recent search history: recipe entries in a
 * horizontal strip and plain-text entries in a vertical list. The owner fills recipeList and
 * plainTextList and sets hasData; the row exists only while both visible and hasData are true, and
 * each bind copies the current lists into the two child adapters. A click in either nested list is
 * mapped back to the tapped history entry and passed to the listener's onHistoryClick.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemRecentWrapperBinding
import com.evdanor.itb.business.ui.recipe.RecipeSearchRecentFragment
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import com.evdanor.itb.widget.decoration.SimpleDividerTopBottomDecoration
import app.imageloader.ImageLoader
import recipesearch.OnRecipeSearchItemClickListener

@StabilityInferred(parameters = 0)
class RecentWrapperAdapter(
    onItemClickListener: RecipeSearchRecentFragment,
    imageLoader: ImageLoader
) : BaseVLayoutAdapter<RecipeSearchItemRecentWrapperBinding, Any>() {
    /**
     * Kept as the listener interface, although the constructor requires the fragment type.
     */
    val onItemClickListener: OnRecipeSearchItemClickListener = onItemClickListener
    var visible: Boolean = true
    var hasData: Boolean = false
    val recipeAdapter = RecentRecipeAdapter(imageLoader)
    val plainTextAdapter = RecentPlainTextAdapter()
    /**
     * Read only at bind time, so a new list shows up only after this adapter is notified and the
     * row is bound again.
     */
    var recipeList: List<SearchHistory> = listOf()
    var plainTextList: List<SearchHistory> = listOf()

    override fun getLayoutId(): Int = R.layout.item_recipe_search_recent_wrapper

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemRecentWrapperBinding>, position: Int) {
        val context = holder.itemView.context

        // Recipe list
        holder.binding.rvRecentRecipes.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The same view can be bound more than once, so the decoration is added only the first
        // time; without this check each bind would stack another spacing.
        if (holder.binding.rvRecentRecipes.itemDecorationCount == 0) {
            holder.binding.rvRecentRecipes.addItemDecoration(HorizontalSpaceDecoration(context))
        }
        recipeAdapter.items = recipeList
        // Index p is looked up in the child adapter's current items, so the click resolves to the
        // entry shown at that position.
        recipeAdapter.setOnItemClickListener { p ->
            onItemClickListener.onHistoryClick(recipeAdapter.items[p])
        }
        holder.binding.rvRecentRecipes.adapter = recipeAdapter
        recipeAdapter.notifyDataSetChanged()

        // Plain text list
        holder.binding.rvRecentSearches.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        if (holder.binding.rvRecentSearches.itemDecorationCount == 0) {
            holder.binding.rvRecentSearches.addItemDecoration(SimpleDividerTopBottomDecoration(context))
        }
        plainTextAdapter.items = plainTextList
        plainTextAdapter.setOnItemClickListener { p ->
            onItemClickListener.onHistoryClick(plainTextAdapter.items[p])
        }
        holder.binding.rvRecentSearches.adapter = plainTextAdapter
        plainTextAdapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (visible && hasData) {
            1
        } else {
            0
        }
    }
}
