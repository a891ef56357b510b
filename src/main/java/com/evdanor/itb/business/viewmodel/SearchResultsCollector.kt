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

        // The tab's label item is appended after the combined entries, so it ends up last. Only
        // the mine field is filled; the other fields keep their empty defaults.
        val mine = viewModel.combineFoodsAndRecipes(
            value as List<Food>,
            zeroBite as List<Recipe>,
        ) + label
        downstream.emit(SearchResult(mine = mine))
    }
}
