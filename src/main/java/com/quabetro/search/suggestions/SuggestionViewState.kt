/*
 * Holds the search text and the suggestion entries, both empty by default.
 */
package com.quabetro.search.suggestions

data class SuggestionViewState(
    val searchText: String = "",
    val suggestions: List<SuggestionDefaultsHolder> = emptyList(),
)
