/*
 * Backs a search-suggestions view with the user's saved search history. The init block loads the
 * current user once and keeps searchHistory in step with the repository. After every history
 * update it also calls the dispatch function. Typing filters the history into recent suggestions,
 * and choosing one saves it for the user once the user has loaded.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.User
import com.quabetro.search.suggestions.Recent as RecentSuggestion
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import com.quabetro.search.suggestions.SuggestionDefaults
import com.quabetro.search.suggestions.SuggestionDefaultsHolder
import com.quabetro.search.suggestions.SuggestionViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class SearchSuggestionsProdViewModel(
    val userRepository: UserRepository,
    internal val foodRepository: FoodRepository
) : SearchSuggestionsViewModel() {

    internal val _suggestionsState = MutableStateFlow(SuggestionViewState())
    override fun getSuggestions(): StateFlow<SuggestionViewState> = _suggestionsState

    internal var currentUser: User? = null
    internal var searchHistory: List<SearchHistory> = emptyList()
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            // currentUser stays null until this completes, and selections made before then are not
            // saved.
            val user = userRepository.currentUser.await()
            currentUser = user
        }

        viewModelScope.launch {
            foodRepository.searchHistory
                .collect {
                    searchHistory = it
                }
        }

        // Called after every history update in the collection below.
        val publishDisplayedItems = DispatchFunction(this, 7)
        viewModelScope.launch {
            foodRepository
                .searchHistory
                .collect {
                    searchHistory = it
                    publishDisplayedItems()
                }
        }
    }

    fun getDisplayedItems(): List<SuggestionDefaultsHolder> {
        // An empty history shows the default suggestions instead.
        return toHistoryItems().ifEmpty {
            SuggestionDefaults.defaultSuggestions
        }
    }

    fun toHistoryItems(): List<RecentSuggestion> {
        return searchHistory.map { RecentSuggestion(it.name) }
    }

    override fun onSuggestionSelected(item: String?) {
        // A null selection is ignored.
        item ?: return
        currentUser?.id?.let { userId ->
            viewModelScope.launch {
                foodRepository.saveSearchedFood(userId, item)
            }
        }
    }

    override fun onSearchQueryChanged(text: String) {
        // Cancels any earlier filtering still pending, so an older query can't overwrite the newer
        // one's state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Matching ignores case, so "egg" matches "Eggplant" and "boiled egg". An empty query
            // matches every history entry.
            val suggestions = searchHistory.filter {
                it.name.contains(text, ignoreCase = true)
            }.map {
                RecentSuggestion(it.name)
            }

            // Builds a fresh state holding only the suggestions; its other fields take their
            // defaults.
            _suggestionsState.value = SuggestionViewState(suggestions = suggestions)
        }
    }
}
