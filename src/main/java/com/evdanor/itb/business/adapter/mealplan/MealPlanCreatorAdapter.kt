/*
 * Binds each MealPlanCreator from the inherited items list into the large creator row, showing
 * name, follower count and avatar, and passes row taps to the MealPlanCreatorsHolder. The base
 * adapter supplies the holder, binding and items, and this class only picks the layout and fills
 * one row per call.
 */
package com.evdanor.itb.business.adapter.mealplan

import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.ImageLoader
import app.mealplan.callbacks.MealPlanCreatorsHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanCreatorLargeBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.MealPlanCreator

@StabilityInferred(parameters = 0)
class MealPlanCreatorAdapter(
    private val imageLoader: ImageLoader,
    private val listener: MealPlanCreatorsHolder
): BaseVLayoutAdapter<MealPlanCreatorLargeBinding, MealPlanCreator>() {
    override fun getLayoutId(): Int = R.layout.item_meal_plan_creator_large

    override fun bindItem(holder: BaseBindingViewHolder<MealPlanCreatorLargeBinding>, position: Int) {
        val context = holder.itemView.context
        // The cast assumes every entry in items is a MealPlanCreator.
        val item = items[position] as MealPlanCreator
        holder.binding.tvUserName.text = item.username
        holder.binding.tvFollowers.text = item.mealPlanFollowers.toString()
        imageLoader.loadAvatar(context, item.profilePhotoUrl, holder.binding.imgAvatar)
        // The click listener is set again on every bind, so a recycled row reports the creator it
        // now shows.
        holder.binding.rootLayout.setOnClickListener { listener.onMealPlanCreator(item) }
    }

}
