/*
 * Fetches the next page of recipes into the view model's list and reports the request to
 * analytics; loading is set on entry and cleared on both success and failure.
 */
package com.quabetro.spoonacular.search

import app.analytics2.EventBus2
import com.evdanor.itb.common.exception.ErrorHandler
import filters.SearchAnalyticsEvent
import logging.Logger2

suspend fun SearchProdViewModel.loadSearchPage(query: String) {
    setLoading(true)
    // The page counter is incremented before fetching and is never rolled back, even when the
    // request fails.
    ++page

    val filters = this.getSelectedFilterPairs()
    EventBus2.dispatch(
        SearchAnalyticsEvent(
            page = page,
            query = query,
            selectedFilters = filters,
        )
    )

    try {
        val params = SearchProdViewModel.buildFilterParams(this)
        // The search uses _query's current value; the query parameter only feeds the analytics
        // event.
        val recipeBatch = spoonacularRepository.searchRecipes(_query.value, params, page)
        recipeList.addAll(recipeBatch)
        if (recipeBatch.isEmpty()) {
            hasMorePages = false
        }

        setLoading(false)
    } catch (ex: Exception) {
        val error = ErrorHandler.handleException(ex)
        Logger2.e(error)

        events.emit(error.errorMessage)
        hasMorePages = false
        setLoading(false)
    }
}
