/*
 * Stacks two vlayout sections, recipes above foods, under a single DelegateAdapter that callers
 * get from getDelegateAdapter. updateData diffs each section's current list against its new list
 * with MealItemsCallback, then swaps in the lists and dispatches the changes. updateUser copies
 * the new loss plan into both sections and redraws everything.
 */
package com.evdanor.itb.business.ui.mealplan

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.IMealListItem
import app.imageloader.ImageLoader

class MealDetailAdapter(
    private var isPremium: Boolean,
    private var lossPlan: LossPlan,
    imageLoader: ImageLoader,
    layoutManager: VirtualLayoutManager
) {

    private val delegateAdapter = DelegateAdapter(layoutManager)

    /**
     * Points are shown in the food section only when isPremium was true at construction.
     */
    private val foodAdapter = MealDetailFoodAdapter().apply { showPoints = isPremium; plan = lossPlan }
    private val recipeAdapter = MealDetailRecipeAdapter(isPremium, lossPlan, imageLoader)

    /**
     * The order of this list sets the on-screen order of the sections: recipes first, then foods.
     */
    private val adapters: List<BaseVLayoutAdapter<out ViewDataBinding, IMealListItem>> =
        mutableListOf(
            recipeAdapter, foodAdapter
        )

    init {
        //add foodAdapter && recipeAdapter to delegateAdapter
        delegateAdapter.setAdapters(adapters)
    }

    fun updateData(foods: List<IMealListItem>, recipes: List<IMealListItem>) {
        // Both diffs must be computed before data is replaced, because the callbacks read the old
        // lists from each adapter's data; the true argument turns on move detection.
        val recipeDiff = DiffUtil.calculateDiff(
            MealItemsCallback(
                recipeAdapter.data,
                recipes
            ), true
        )

        val foodDiff = DiffUtil.calculateDiff(
            MealItemsCallback(
                foodAdapter.data,
                foods
            ), true
        )
        // Data is assigned before dispatchUpdatesTo so that rows rebound by the dispatched
        // notifications read the new lists.
        foodAdapter.data = foods
        recipeAdapter.data = recipes
        foodDiff.dispatchUpdatesTo(foodAdapter)
        recipeDiff.dispatchUpdatesTo(recipeAdapter)
    }

    fun updateUser(user: User) {
        foodAdapter.plan = user.lossPlan
        recipeAdapter.lossPlan = user.lossPlan
        // Neither diff looks at the plan, so every row in both sections is redrawn.
        delegateAdapter.notifyDataSetChanged()
    }
    fun getDelegateAdapter() = delegateAdapter

    class MealItemsCallback(
        private val oldItems: List<IMealListItem>,
        private val newItems: List<IMealListItem>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows count as the same item when their mealItemId matches, which lets DiffUtil report
         * moves.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].mealItemId == newItems[newItemPosition].mealItemId
        }

        /**
         * Only name and photo are compared, so a change to any other field of a kept item does not
         * rebind it through updateData.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].mealName == newItems[newItemPosition].mealName &&
                oldItems[oldItemPosition].photo == newItems[newItemPosition].photo
        }

    }
}
