/*
 * Binds MealPlan entries into a vertical item whose nested mealPlanItem card shows the title, the
 * description, counts formatted as thousands and a thumbnail. Card taps go to the
 * MealPlanCardListener. The ViewBindingAdapter base creates bindings through createViewBinding and
 * hands each item straight to onBind, so no cast from an items list is needed.
 */
package com.evdanor.itb.business.adapter.mealplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.ImageLoader
import com.evdanor.itb.business.databinding.ItemVerticalMealPlanBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.MealPlan
import mealplans.MealPlanCardListener
import app.callbacks2.formatThousands

@StabilityInferred(parameters = 0)
class VerticalMealPlansAdapter(
    private val imageLoader: ImageLoader,
    private val mealPlansListener: MealPlanCardListener
): ViewBindingAdapter<ItemVerticalMealPlanBinding, MealPlan>() {
    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemVerticalMealPlanBinding {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return ItemVerticalMealPlanBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemVerticalMealPlanBinding, item: MealPlan, position: Int) {
        val mealPlan = item

        // The listener is rebound every time, so a recycled card always points at the plan it now
        // holds.
        binding.mealPlanItem.cardRoot.setOnClickListener {
            mealPlansListener.onClick(mealPlan)
        }
        binding.mealPlanItem.apply {
            titleText.text = mealPlan.title
            subtitleText.text = mealPlan.description
            commentsText.text = mealPlan.discussionsCount.formatThousands()
            peopleText.text = mealPlan.usersCount.formatThousands()
            // The context is taken from the row's root view, since this adapter keeps none of its
            // own.
            imageLoader.loadThumbnail(
                binding.root.context,
                mealPlan.image,
                planPhoto
            )
        }
    }
}
