/*
 * Derives the view model's isSearching flag from the recipe and food selections.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.flow.combine

class SearchCombineCollector(private val viewModel: SearchV2ViewModel) {
    // Publishes whether any recipe or food is currently selected.
    private suspend fun combine() {
        // Emits only after both flows have a value, then again on every change; collect keeps
        // suspending while the flows stay active.
        combine(
            viewModel.selectedRecipes,
            viewModel.selectedFoods
        ) { recipes, foods -> RecipeFoodNonEmptyCheck()(recipes, foods) }
            .collect(viewModel.isSearching)
    }

    class RecipeFoodNonEmptyCheck {
        /**
         * False only when both lists are empty.
         */
        operator fun invoke(recipes: List<Recipe>, foods: List<Food>) =
            recipes.isNotEmpty() || foods.isNotEmpty()
    }
}
