/*
 * Binds meal list items into rows that show a name and, for FoodWithServings entries only, a
 * points figure, a description, and click and long-click handlers. Points are computed against
 * plan and formatted with showPoints, and both are set from outside before binding.
 */
package com.evdanor.itb.business.ui.mealplan

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealDetailsFoodItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import app.mealplan.callbacks.MealItemClickHandler
import app.mealplan.callbacks.MealItemLongClickHandler
import views.show

class MealDetailFoodAdapter : BaseVLayoutAdapter<MealDetailsFoodItemBinding, IMealListItem>() {
    var showPoints = false
    var plan: LossPlan? = null

    override fun getLayoutId(): Int = R.layout.item_meal_detail_food_recipe

    override fun bindItem(holder: BaseBindingViewHolder<MealDetailsFoodItemBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Every field and listener is reset first because rows are recycled; otherwise an item
        // that is not a FoodWithServings would keep the previous row's points, description and
        // click handlers.
        binding.tvTrackPoints.text = ""
        binding.tvName.text = item.mealName
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.tvDescription.text = ""
        binding.tvDescription.visibility = View.GONE
        if (item is FoodWithServings) {
            // Without a plan no points are counted.
            val points = plan?.let(item::points) ?: 0.0
            binding.tvTrackPoints.text = NutritionHelper.formatQuantity(points, showPoints)
            binding.tvDescription.text = item.description
            binding.tvDescription.show()

            subscribeThrottledClicks(binding.root, MealItemClickHandler(item, 0))
            // Returning true consumes the long press, so no normal click follows it.
            binding.root.setOnLongClickListener { MealItemLongClickHandler(item, position, 0).accept(it); true }
        }
    }
}
