/*
 * Binds meal list items into recipe rows, each showing the item's name and description. Rows for
 * SpoonacularWithServings and RecipeWithServings items also get points, a rounded photo and click
 * and long-click handlers. Holders are reused, so bindItem first clears the photo, points text and
 * listeners, and other item types keep that cleared state. showDecimals and lossPlan are public
 * vars read at bind time, so a change applies to rows bound afterwards.
 */
package com.evdanor.itb.business.ui.mealplan

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealDetailsRecipeItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.utils.NutritionHelper.formatQuantity
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.throttleClicks
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import app.mealplan.callbacks.MealItemClickHandler
import app.mealplan.callbacks.MealItemLongClickHandler
import views.hide
import views.show

@StabilityInferred(parameters = 0)
class MealDetailRecipeAdapter(
    var showDecimals: Boolean,
    var lossPlan: MealPlan2,
    private val imageLoader: ImageLoader
) : BaseVLayoutAdapter<MealDetailsRecipeItemBinding, IMealListItem>() {
    override fun getLayoutId(): Int = R.layout.item_meal_detail_recipe

    override fun bindItem(holder: BaseBindingViewHolder<MealDetailsRecipeItemBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Without this reset, a reused row for a non-recipe item would keep the previous recipe's
        // photo, points and handlers.
        binding.imgMealplanDinner.hide()
        binding.tvTrackPoints.text = ""
        binding.tvName.text = item.mealName
        binding.tvDescription.text = item.description
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)

        // Points are computed for every item but shown only in the two recipe branches below.
        val points = item.points(lossPlan)
        if (item is SpoonacularWithServings) {
            binding.tvTrackPoints.text = formatQuantity(points, showDecimals)
            (imageLoader as GlideImageLoader).loadRoundedRecipe(holder.itemView.context, item.photo, binding.imgMealplanDinner)
            binding.imgMealplanDinner.show()

            subscribeThrottledClicks(binding.root, MealItemClickHandler(item, 1))
            // Returning true consumes the long press, so the normal click does not fire as well;
            // position is the one captured at bind time.
            binding.root.setOnLongClickListener { MealItemLongClickHandler(item, position, 1).accept(it); true }

        } else if (item is RecipeWithServings) {
            binding.tvTrackPoints.text = formatQuantity(points, showDecimals)
            (imageLoader as GlideImageLoader).loadRoundedRecipe(holder.itemView.context, item.photo, binding.imgMealplanDinner)
            binding.imgMealplanDinner.show()

            // Same wiring as the Spoonacular branch, but both handlers get 2 instead of 1.
            subscribeThrottledClicks(binding.root, MealItemClickHandler(item, 2))
            binding.root.setOnLongClickListener { MealItemLongClickHandler(item, position, 2).accept(it); true }

        }
    }
}
