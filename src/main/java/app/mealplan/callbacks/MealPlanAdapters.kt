/*
 * Builds one vlayout DelegateAdapter that stacks a recipe section above a food section, both set
 * up from the same display flag and loss plan. updateItems diffs both new lists against the
 * adapters' current data, swaps in the data, then dispatches the diffs, so rows change with item
 * animations.
 */
package app.mealplan.callbacks

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.imageloader.ImageLoader
import com.evdanor.itb.business.ui.mealplan.MealDetailAdapter
import com.evdanor.itb.business.ui.mealplan.MealDetailFoodAdapter
import com.evdanor.itb.business.ui.mealplan.MealDetailRecipeAdapter
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * Encapsulates the delegate adapter for the MealsPlanDetails Fragment
 * and subsidiary adapters, food & recipes, as well as a collection of all.
 * */
class MealPlanAdapters(
    showValues: Boolean,
    lossPlan: LossPlan,
    imageLoader: ImageLoader,
    layoutManager: VirtualLayoutManager
) {
    val delegateAdapter = DelegateAdapter(layoutManager, false)
    val foodAdapter = MealDetailFoodAdapter().apply {
        showPoints = showValues
        plan = lossPlan
    }
    val recipeAdapter = MealDetailRecipeAdapter(
        showDecimals = showValues,
        lossPlan = lossPlan,
        imageLoader = imageLoader)
    /**
     * List order sets layout order, so recipes always render before foods.
     */
    val adapters: List<BaseVLayoutAdapter<out ViewDataBinding, IMealListItem>> = listOf(recipeAdapter, foodAdapter)

    init {
        delegateAdapter.setAdapters(adapters)
    }

    /** Updates the DiffUtil adapter data. */
    fun updateItems(foodsList: List<IMealListItem>, recipesList: List<IMealListItem>) {
        // Both diffs are computed before the data is replaced, because each callback must compare
        // the old data with the new list.
        val recipeDiff = (DiffUtil.calculateDiff(
            MealDetailAdapter.MealItemsCallback(recipeAdapter.data, recipesList), true))
        val foodDiff = (DiffUtil.calculateDiff(
            MealDetailAdapter.MealItemsCallback(foodAdapter.data, foodsList), true))

        // Data is assigned before dispatching so that rebinding after each notification reads the
        // new items.
        foodAdapter.data = foodsList
        recipeAdapter.data = recipesList

        foodDiff.dispatchUpdatesTo(foodAdapter)
        recipeDiff.dispatchUpdatesTo(recipeAdapter)
    }
}
