/*
 * Saves a searched query under its path, then reloads suggestions.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchQueryRefresh(
    private val viewModel: SearchSuggestionsProdViewModel,
    private val searchPath: String,
    private val query: String
) {
    suspend fun run() {
        viewModel.foodRepository.saveSearchedFood(searchPath, query)
        // The reload is launched in viewModelScope, so run returns without waiting for it.
        viewModel.viewModelScope.launch { SearchSuggestionsLoader(viewModel, null).load() }
    }
}
