package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the brand foods screen's state (SeeAllBrandFoodCollectAction): a change of its filters
 * reruns the search for the typed text, as the fragment's own filter collector does.
 */
class PostDetailRefresher(private val fragment: SeeAllBrandFoodFragment) : FlowCollector<SeeAllBrandFoodUiState> {
    private var lastFilters: Any? = null
    private var seen = false

    override suspend fun emit(value: SeeAllBrandFoodUiState) {
        if (seen && value.filters == lastFilters) return
        seen = true
        lastFilters = value.filters
        fragment.viewModel.search(fragment.binding.editSearch.text.toString(), value.filters)
    }
}
