/*
 * Lists recipes found for a user, filling each card with the name, a user-dependent description, a
 * formatted value from b_2.p and a thumbnail of the recipe's loaded image. The rows stay hidden
 * until showItems is set, whatever data the adapter holds.
 */
package com.evdanor.itb.business.adapter.recipe

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import app.imageloader.ImageLoader
import com.evdanor.itb.common.utils.NumberFormatUtils
import io.reactivex.exceptions.b_2

@StabilityInferred(parameters = 0)
class RecipeAdapter(val imageLoader: ImageLoader, val user: User) :
    BaseVLayoutAdapter<RecipeSearchItemBinding, SpoonacularRecipe>() {
    var showItems: Boolean = false

    override fun getLayoutId(): Int = R.layout.item_recipe_search

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemBinding>, position: Int) {
        val context = holder.itemView.context
        val recipe = items[position]
        holder.binding.tvName.text = recipe.name
        holder.binding.tvDescription.text = recipe.getDescription(user)
        holder.binding.tvPoints.text = NumberFormatUtils.format(b_2.p(recipe, user.lossPlan, 1.0), "", 0)
        imageLoader.loadThumbnail(context, recipe.getLoadedImage(), holder.binding.ivImage)
        holder.binding.tvPoints.visibility = View.VISIBLE
    }

    /**
     * With showItems false the count is 0, so rows vanish without clearing items; for example, 5
     * held recipes report 0 until showItems is true, then 5.
     */
    override fun getItemCount(): Int = if (showItems) super.getItemCount() else 0
}
