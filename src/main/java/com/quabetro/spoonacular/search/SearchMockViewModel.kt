/*
 * Returns fixed placeholder values and ignores every command, so code that takes a SearchViewModel
 * can run without a repository or user. It reports ALLERGY as the search type, an empty result
 * list, "Hello" from getLoadingState, a list holding only CUISINE from getErrorState, and null
 * from getFilters.
 */
package com.quabetro.spoonacular.search

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class SearchMockViewModel : SearchViewModel() {

    override fun getSearchType(): FilterOption = FilterOption.ALLERGY

    override fun getSearchResults(): StateFlow<List<FilterItem>> {
        // Each call builds a new flow, so no two callers share one and the value never changes.
        return MutableStateFlow(emptyList())
    }

    override fun selectTab(index: Int) {
    }

    override fun getLoadingState(): StateFlow<String> {
        return MutableStateFlow("Hello")
    }

    override fun getErrorState(): StateFlow<List<FilterOption>> {
        return MutableStateFlow(listOf(FilterOption.CUISINE))
    }

    override fun getFilters(): StateFlow<SearchUiEvent?> {
        return MutableStateFlow(null)
    }

    override fun clearSearch() {
    }

    override fun updateFilters(newSelection: List<FilterItem>) {
    }

    override fun selectRecipe(recipe: SpoonacularRecipe) {
    }

    override fun addToHistory(title: String) {
    }

    override fun setSearchType(filter: FilterOption) {
    }

    override fun setQuery(query: String) {
    }

    override fun search(query: String) {
    }
}
