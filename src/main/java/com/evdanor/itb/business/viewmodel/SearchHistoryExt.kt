package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.RecentSearchHistoryLoader
import com.evdanor.itb.business.repository.SearchHistoryUpdateCoroutine
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/*
 * FoodRepository's food search history as SearchSuggestionsProdViewModel reads and writes it, written
 * from its calls: saveSearchedFood runs the repository's SearchHistoryUpdateCoroutine, searchHistory
 * loads the logged-in user's recent searches (RecentSearchHistoryLoader) and loads them again after
 * each save; searchSuggestions asks the server for the names of the foods that match the typed text
 * (search-food-v2 with autocomplete), as FetchSuggestionsCoroutine calls it.
 */
private val searchHistoryChanges = MutableStateFlow(0)

val FoodRepository.searchHistory: Flow<List<SearchHistory>>
    get() = searchHistoryChanges
        .map { RecentSearchHistoryLoader(this, ChecklistPrefsHolder.defaultInstance.getAccessToken()).load() }
        .flowOn(Dispatchers.IO)

suspend fun FoodRepository.saveSearchedFood(userId: String, query: String) {
    withContext(Dispatchers.IO) { SearchHistoryUpdateCoroutine(this@saveSearchedFood, userId, query).run() }
    searchHistoryChanges.value++
}

suspend fun FoodRepository.searchSuggestions(text: String): List<String> =
    requestManager.api.autocompleteFood(text, 1)
