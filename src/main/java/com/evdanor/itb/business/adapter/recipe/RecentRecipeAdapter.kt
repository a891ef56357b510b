/*
 * Shows recent search history entries as recipe cards with a name and a thumbnail logo, loaded
 * through the injected image loader with the row's own context.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemRecipeBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SearchHistory
import app.imageloader.ImageLoader

@StabilityInferred(parameters = 0)
class RecentRecipeAdapter(
    val imageLoader: ImageLoader
) : BaseVLayoutAdapter<RecipeSearchItemRecipeBinding, SearchHistory>() {
    override fun getLayoutId(): Int = R.layout.item_recipe_search_recipe

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemRecipeBinding>, position: Int) {
        val context = holder.itemView.context
        holder.binding.tvName.text = items[position].name
        // The logo is loaded as a thumbnail.
        val url = items[position].logo
        // Each bind starts a new load into the card's image view for the entry at this position,
        // so a recycled card is filled from its new entry.
        imageLoader.loadThumbnail(context, url, holder.binding.ivLogo)
    }
}
