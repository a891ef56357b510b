package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import search.LabelItem
import search.SearchItem
import search.SearchTab

class SearchResultsMapper(
    private val downstream: FlowCollector<RecipeUiState>,
    private val labelProvider: SearchTab,
    private val searchViewModel: SearchV2ViewModel
) : FlowCollector<List<Any>> {
    override suspend fun emit(results: List<Any>) {
        // The label always comes first, so the state holds at least one item even with no results.
        val items = arrayListOf<SearchItem>(LabelItem(labelProvider.getLabelResource()))
        val combined = searchViewModel.combineFoodsAndRecipes(results, emptyList())
        if (combined.isNotEmpty()) items.addAll(combined)
        downstream.emit(RecipeUiState(zeroBite = items))
    }
}
