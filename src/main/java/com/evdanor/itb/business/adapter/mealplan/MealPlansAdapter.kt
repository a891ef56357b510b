/*
 * Shows MealPlan cards with a title, a description, discussion and user counts formatted as
 * thousands, and a thumbnail, and reports card taps to a MealPlanCardListener. setData does not
 * simply replace the list. It diffs the old list against the new one, so the RecyclerView is told
 * only which positions changed, moved or were added or removed.
 */
package com.evdanor.itb.business.adapter.mealplan

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import app.callbacks2.formatThousands
import app.imageloader.ImageLoader
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealPlanItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.MealPlan
import mealplans.MealPlanCardListener
import mealplans.MealPlanDiffCallback

@StabilityInferred(parameters = 0)
class MealPlansAdapter(
    private val imageLoader: ImageLoader,
    private val clickListener: MealPlanCardListener
) : BaseVLayoutAdapter<MealPlanItemBinding, MealPlan>() {
    override fun getLayoutId(): Int = R.layout.item_meal_plan

    override fun bindItem(holder: BaseBindingViewHolder<MealPlanItemBinding>, position: Int) {
        val mealPlan = items[position] as MealPlan

        // The listener is rebound on each bind, so a recycled card reports the plan it currently
        // shows.
        holder.binding.cardRoot.setOnClickListener {
            clickListener.onClick(mealPlan)
        }
        holder.binding.titleText.text = mealPlan.title
        holder.binding.subtitleText.text = mealPlan.description
        holder.binding.commentsText.text = mealPlan.discussionsCount.formatThousands()
        holder.binding.peopleText.text = mealPlan.usersCount.formatThousands()
        imageLoader.loadThumbnail(
            holder.itemView.context,
            mealPlan.image,
            holder.binding.planPhoto
        )
    }

    override fun setData(data: MutableList<MealPlan>) {
        // The diff runs before items is replaced, because MealPlanDiffCallback needs both the old
        // and the new lists. Passing true turns on move detection, and items must already be
        // non-null here.
        val diffResult = DiffUtil.calculateDiff(MealPlanDiffCallback(items!!, data), true)
        // The new list must be in place before dispatching, because the update notifications make
        // the RecyclerView rebind rows from items.
        items = data
        diffResult.dispatchUpdatesTo(this)
    }
}
