package com.evdanor.itb.business.ui.mealplan

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealDetailsFoodItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.utils.ScoreFormulas
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.subscribeThrottledLongClicks
import views.visible

/**
 * Rows that are not FoodWithServings show only their name, with empty points and no click
 * handling.
 */
class MealDetailFoodAdapter : BaseVLayoutAdapter<MealDetailsFoodItemBinding, IMealListItem>() {
    /**
     * Both settings are read only while binding, so changing them shows up only when rows are
     * rebound.
     */
    var showPoints = false
    var plan: LossPlan? = null

    override val layoutId: Int
        get() = R.layout.item_meal_detail_food_recipe

    override fun bindItem(holder: BaseBindingViewHolder<MealDetailsFoodItemBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Holders are recycled, so points and the click listener are cleared before any row is
        // bound.
        binding.tvTrackPoints.text = ""
        binding.tvName.text = item.mealName
        binding.root.setOnClickListener(null)
        if (item is FoodWithServings) {
            // The plan may be null and is passed through unchanged to the points calculation.
            val points = item.points(plan)
            binding.tvTrackPoints.text = ScoreFormulas.formatQuantity(points, showPoints)
            binding.tvDescription.text = item.description
            binding.tvDescription.visible()

            binding.root.subscribeThrottledClicks { onItemClick(item) }
            // The position is captured at bind time and is not updated if rows move without a
            // rebind.
            binding.root.subscribeThrottledLongClicks { onItemLongClick(item, position) }
        }
    }
}
