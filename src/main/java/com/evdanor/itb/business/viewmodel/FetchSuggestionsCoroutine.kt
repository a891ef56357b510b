/*
 * Waits 400 ms, then writes suggestions for the text into the model's suggestion state. Empty
 * text, or any exception (which is logged), falls back to the model's displayed items. Otherwise
 * up to six distinct repository suggestions come first, followed by recent history entries that
 * contain the text, ignoring case.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import com.quabetro.search.suggestions.Recent as RecentSuggestion
import com.quabetro.search.suggestions.Suggested as SuggestedSuggestion
import kotlinx.coroutines.delay
import logging.Logger2

internal class FetchSuggestionsCoroutine(
    private val text: String,
    @JvmField val model: SearchSuggestionsProdViewModel
) {
    suspend fun invokeSuspend() {
        delay(400)

        if (text.isEmpty()) {
            model._suggestionsState.value =
                model._suggestionsState.value.copy(text, model.getDisplayedItems())
            return
        }

        try {
            val recommendations = model.foodRepository.searchSuggestions(text)
                .distinct()
                .take(10)
                .map { SuggestedSuggestion(it) }
            val recentItems = model.toHistoryItems()
                .filterIsInstance<RecentSuggestion>()
                .filter { it.value.contains(text, true) }
            // Ten suggestions are taken but only six are kept, so 10 distinct suggestions plus 2
            // matching recent entries give 8 items.
            val combinedItems = recommendations.take(6) + recentItems

            model._suggestionsState.value =
                model._suggestionsState.value.copy(text, combinedItems)
        } catch (e: Exception) {
            Logger2.logError(ErrorHandler.handleException(e))
            model._suggestionsState.value =
                model._suggestionsState.value.copy(text, model.getDisplayedItems())
        }
    }
}
