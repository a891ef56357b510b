/*
 * Forwards the selection-list flow of one filter category from the view model into the given
 * collector.
 */
package com.quabetro.spoonacular.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FilterSelectionCollector (
    private val viewModel: SearchProdViewModel,
) {

    suspend fun collect(collector: FlowCollector<List<FilterItem>>, option: FilterOption) {
        val filterFlow = when (option) {
            FilterOption.DISHES -> viewModel.dish
            FilterOption.ALLERGY -> viewModel.allergy
            FilterOption.CUISINE -> viewModel.cuisine
            FilterOption.DIETARY -> viewModel.diet
        }
        // emitAll keeps the caller suspended while the chosen flow emits.
        collector.emitAll(filterFlow)
    }
}
