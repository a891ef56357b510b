/*
 * Fetches the current user's recent search history on the IO dispatcher, assigns it to the model,
 * then runs the optional callback.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.RecentSearchHistoryLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSuggestionsLoader(
    private val model: SearchSuggestionsProdViewModel,
    private val afterLoad: (() -> Unit)?,
) {
    suspend fun load() {
        // Without a current user, nothing loads and afterLoad is skipped.
        val userId = model.currentUser?.id ?: return
        model.searchHistory = withContext(Dispatchers.IO) {
            RecentSearchHistoryLoader(model.foodRepository, userId).load()
        }
        afterLoad?.invoke()
    }
}
