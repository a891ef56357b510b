/*
 * Starts a fresh search by resetting paging and showing LoadingState. When a query or filter is
 * set, it logs an analytics event and fetches page 1. The outcome goes to searchRecipes: the
 * results, an empty list on failure, or null when there is nothing to search.
 */
package com.quabetro.spoonacular.search

import app.analytics2.EventBus2
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import filters.SearchAnalyticsEvent

@Suppress("FunctionName")
internal suspend fun SearchProdViewModel.`searchRecipesCoroutine`() {
    page = 1
    hasMorePages = true
    _recipes.value = LoadingState
    val query = _query.value
    val filters = _filters.value
    if (query.isNotEmpty() || filters.isNotEmpty()) {
        try {
            val selectedFilters = getSelectedFilterPairs()
            EventBus2.dispatch(
                SearchAnalyticsEvent(
                    page = page,
                    query = query,
                    selectedFilters = selectedFilters
                )
            )
            val recipes = spoonacularRepository.searchRecipesAsync(
                searchQuery = query,
                selectedFilters = SearchProdViewModel.buildFilterParams(this),
                page = 1
            )
            searchRecipes(recipes)
        } catch (e: Exception) {
            val apiError = ErrorHandler.handleException(e)
            Logger2.error(apiError)
            // The message falls back from the handler's message to the localized message and then
            // to the exception text, so some text is emitted.
            events.emit(apiError.errorMessage ?: apiError.localizedMessage ?: e.toString())
            searchRecipes(emptyList())
        }
    } else {
        searchRecipes(null)
    }
}
