package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import searchmodel.LabelItem
import searchmodel.SearchTab

class SearchResultsCollector(
    private val downstream: FlowCollector<SearchResult>,
    private val labelSource: SearchTab,
    private val viewModel: SearchV2ViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val label = listOf(LabelItem(labelSource.labelResource))
        val zeroBite = listOf<Any>() as List<Any>

        // The tab's label item is placed before the combined entries, so it heads the list. Only
        // the mine field is filled; the other fields keep their empty defaults.
        val mine = label + viewModel.combineFoodsAndRecipes(
            value as List<Food>,
            zeroBite as List<Recipe>,
        )
        downstream.emit(SearchResult(mine = mine))
    }
}
