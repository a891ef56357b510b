/*
 * Wraps each list of search results into a SearchResult whose zeroBite list starts with the tab's
 * label item. The results are cast to foods and combined with an empty recipe list by the search
 * view model.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.evdanor.itb.common.db.entities.Food
import searchmodel.LabelItem
import searchmodel.SearchTab

class SearchResultsMapper(
    private val downstream: FlowCollector<SearchResult>,
    private val labelProvider: SearchTab,
    private val searchViewModel: SearchV2ViewModel
) : FlowCollector<List<Any>> {
    override suspend fun emit(results: List<Any>) {
        val items = arrayListOf<Any>(LabelItem(labelProvider.labelResource))
        val combined = searchViewModel.combineFoodsAndRecipes(results as List<Food>, emptyList())
        // When nothing is combined, the emitted list holds only the label.
        if (combined.isNotEmpty()) items.addAll(combined)
        downstream.emit(SearchResult(zeroBite = items))
    }
}
