/*
 * Resets both the selected recipes and the selected foods to empty lists on every call.
 */
package com.evdanor.itb.business.viewmodel

class ClearSearchResults(private val viewModel: SearchV2ViewModel) {
    suspend operator fun invoke(isSearching: Boolean) {
        viewModel.selectedRecipes.value = emptyList()
        viewModel.selectedFoods.value = emptyList()
    }
}
