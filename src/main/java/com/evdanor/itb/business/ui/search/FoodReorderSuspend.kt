/*
 * Handles a drag between two lazy-list rows by mapping the row indices to entries in the view
 * model's current search results, finding their foods in the foods list, moving one food to the
 * other's position and restarting the search. If either row is not a FoodItem, or either food is
 * missing from the foods list, nothing changes.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.viewmodel.updateSearchResults
import searchmodel.FoodItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the dragged food to the drop position and refreshes the search results.
 */
class FoodReorderSuspend(private val fragment: SearchFragment) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        val viewModel = this.fragment.viewModel
        val fromIndex = from.index
        val toIndex = to.index

        // Row indices are used directly as indices into results, so they must line up with it; an
        // index past the end throws.
        val fromItem = viewModel.recipesFlow.value.results[fromIndex]
        val toItem = viewModel.recipesFlow.value.results[toIndex]

        if (fromItem is FoodItem && toItem is FoodItem) {
            val fromFoodItem = (fromItem as FoodItem).food
            val toFoodItem = (toItem as FoodItem).food
            val foods = viewModel.foods

            val index1 = (foods.value as List<*>).indexOf(fromFoodItem)
            if (index1 >= 0) {
                val index2 = (foods.value as List<*>).indexOf(toFoodItem)
                if (index2 >= 0) {
                    val mutableList = foods.value.toMutableList()
                    // Removing first shifts the later items down. For example, moving index 1 to
                    // index 3 in [a, b, c, d, e] gives [a, c, d, e] and then [a, c, d, b, e].
                    mutableList.add(index2, mutableList.removeAt(index1))

                    foods.value = mutableList

                    // Any search still running is cancelled before a new one starts, so only the
                    // latest order drives the update.
                    viewModel.searchJob?.cancel()
                    viewModel.searchJob = viewModel.viewModelScope.launch {
                        viewModel.updateSearchResults()
                    }
                }
            }
        }
    }
}
