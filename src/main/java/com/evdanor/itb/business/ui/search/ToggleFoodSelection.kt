/*
 * Handles a tap on a food in the ingredients search. With no foods selected, it opens the food
 * detail screen in add-to-recipe mode. Otherwise it toggles the food in the view model's
 * recent-ingredients state.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import app.codeless.AppUtils

internal class ToggleFoodSelection(
    private val selectedFoods: List<Food>,
    private val fragment: SearchIngredientsFragment,
    private val food: Food
) : () -> Unit {
    override fun invoke() {
        // selectedFoods is the list captured at construction, not read again from the view model
        // at tap time.
        if (selectedFoods.isEmpty()) {
            val foodArg = FoodDetailFlow.AddToRecipe(food, false)
            with(AppUtils) { fragment.startFragment(
                FoodDetailFragmentFactory.newInstance(foodArg)
            ) }
        } else {
            val viewModel = fragment.viewModel

            val recentIngredients = viewModel.recentIngredientsState
            // Each toggle writes a new list, removing the first occurrence if present or appending
            // otherwise. For example, [A, B] with B tapped becomes [A].
            if (recentIngredients.value.contains(food)) {
                val list = recentIngredients.value
                val newList = list - food
                recentIngredients.value = newList
            } else {
                val list = recentIngredients.value
                val newList = list + food
                recentIngredients.value = newList
            }
        }
    }
}
