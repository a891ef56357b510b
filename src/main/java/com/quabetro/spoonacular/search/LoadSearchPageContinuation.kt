package com.quabetro.spoonacular.search

import analytics.EventBus2
import com.evdanor.itb.common.exception.ErrorHandler
import filters.SearchAnalyticsEvent
import logging.Logger2

suspend fun SearchProdViewModel.loadSearchPage(query: String) {
    setLoading(true)
    // The page is advanced before the analytics event and the request, so both report the page
    // being fetched.
    ++page

    val filters = this.selectedFilterPairs
    EventBus2.track(
        SearchAnalyticsEvent(
            page = page,
            query = query,
            selectedFilterValues = filters,
        )
    )

    try {
        val params = this.buildSearchParams()
        val recipeBatch = spoonacularRepository.searchRecipes(queryState.value ?: "", params, page)
        _recipeList.addAll(recipeBatch)
        // An empty batch means no more results.
        if (recipeBatch.isEmpty()) {
            _hasMore = false
        }

        setLoading(false)
    } catch (ex: Exception) {
        val error = ErrorHandler.handleException(ex)
        Logger2.e(error)

        _events.emit(error.errorMessage)
        _hasMore = false
        setLoading(false)
    }
}
