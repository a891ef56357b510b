package com.quabetro.search.suggestions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchSuggestionsMockViewModel : SearchSuggestionsViewModel() {
    /**
     * Fixed state with query "Ap" and the default suggestions, built anew on every call.
     */
    override fun getSuggestions(): StateFlow<SuggestionViewState> =
        MutableStateFlow(
            com.quabetro.search.suggestions.SuggestionViewState("Ap", com.quabetro.search.suggestions.SuggestionDefaults.defaultSuggestions)
        )

    override fun onSearchQueryChanged(text: String) {
        // no-op
    }

    override fun onSuggestionSelected(suggestion: String?) {
        // no-op
    }
}
