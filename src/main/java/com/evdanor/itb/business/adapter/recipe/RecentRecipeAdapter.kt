package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemRecipeBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SearchHistory
import imageloader.DefaultImageLoader
import imageloader.ImageLoader

@StabilityInferred(parameters = 0)
class RecentRecipeAdapter(
    val imageLoader: ImageLoader
) : BaseVLayoutAdapter<RecipeSearchItemRecipeBinding, SearchHistory>() {
    override fun getLayoutResId(): Int = R.layout.item_recipe_search_recipe

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemRecipeBinding>, position: Int) {
        val context = holder.itemView.context
        holder.binding.tvName.text = items[position].name
        // The logo is loaded as a thumbnail. Because of the cast below, the injected loader must
        // be a DefaultImageLoader or this throws ClassCastException.
        val url = items[position].logo
        (imageLoader as DefaultImageLoader).loadThumbnail(context, url, holder.binding.ivLogo)
    }
}
