package mealplans

import androidx.recyclerview.widget.DiffUtil
import com.evdanor.itb.common.entities.MealPlan

/** Compares two lists of meal plan cards: the same plan by id, the same content by equality. */
class MealPlanDiffCallback(
    private val oldItems: List<MealPlan>,
    private val newItems: List<MealPlan>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
