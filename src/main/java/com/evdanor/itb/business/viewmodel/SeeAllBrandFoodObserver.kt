/*
 * Watches the paging flag and, whenever it emits true, clears the view model's selected foods;
 * collectLatest cancels an unfinished clear when a newer value arrives.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class SeeAllBrandFoodObserver(private val viewModel: SeeAllBrandFoodViewModel) {
    suspend fun observe() {
        viewModel.isPaging
            .filter { it }
            .collectLatest(ClearFoodsAction(viewModel)::invoke)
    }

    class ClearFoodsAction(private val viewModel: SeeAllBrandFoodViewModel) {
        suspend operator fun invoke(isPaging: Boolean) {
            // Clear the selected foods
            viewModel.selectedFoods.value = emptyList()
        }
    }
}
