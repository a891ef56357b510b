package com.quabetro.search.suggestions

import kotlinx.coroutines.flow.a2_2

class SearchSuggestionsMockViewModel : SearchSuggestionsViewModel() {
    /**
     * Fixed state with query "Ap" and the default suggestions, built anew on every read of the
     * property.
     */
    override val suggestions: a2_2<SuggestionViewState>
        get() = kotlinx.coroutines.flow.k_2.b(
            com.quabetro.search.suggestions.SuggestionViewState("Ap", com.quabetro.search.suggestions.SuggestionDefaults.defaultSuggestions)
        )

    override fun onSearchQueryChanged(text: String) {
        // no-op
    }

    override fun onSuggestionSelected(suggestion: String?) {
        // no-op
    }
}
