/*
 * Lists recipes as cards for the current user and reports taps on a card to an optional
 * RecipeClickListener. Both user and listener are set after construction; until a user is present,
 * binding leaves the card untouched and getData reports an empty list.
 */
package com.evdanor.itb.business.adapter.recipe

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemBinding
import com.evdanor.itb.business.utils.RecipeClickListener
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import app.imageloader.ImageLoader
import com.evdanor.itb.common.utils.NumberFormatUtils
import com.evdanor.itb.common.utils.throttleClicks
import io.reactivex.exceptions.b_2

@StabilityInferred(parameters = 0)
class RecipeItemAdapter(val imageLoader: ImageLoader) : BaseVLayoutAdapter<RecipeSearchItemBinding, SpoonacularRecipe>() {
    var user: User? = null
    var listener: RecipeClickListener? = null

    override fun getLayoutId(): Int = R.layout.item_recipe_search

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemBinding>, position: Int) {
        val recipe = items[position]
        // The description and the b_2.p value both need the user, so without one the bind stops
        // here and the view keeps whatever it showed before.
        val currentUser = user ?: return
        holder.binding.tvName.text = recipe.name
        holder.binding.tvDescription.text = recipe.getDescription(currentUser)
        holder.binding.tvPoints.text =
            NumberFormatUtils.format(b_2.p(recipe, currentUser.lossPlan, 1.0), "", 0)
        imageLoader.loadThumbnail(
            holder.itemView.context,
            recipe.logo,
            holder.binding.ivImage
        )
        // The click handler is attached only if a listener exists at bind time; inside it the
        // listener is read again, so one cleared later is not called.
        listener?.let {
            throttleClicks(holder.binding.root) {
                listener?.onRecipeClick(recipe)
            }
        }
        holder.binding.tvPoints.visibility = View.VISIBLE
    }

    // Without a user the items are not shown, so an empty list is reported
    override fun getData(): List<SpoonacularRecipe> =
        if (user == null) arrayListOf() else super.getData()
}
