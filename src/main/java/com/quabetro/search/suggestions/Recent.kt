/*
 * Suggestion list entry whose value suggestionItems shows as a row title.
 */
package com.quabetro.search.suggestions

data class Recent(val value: String) : SuggestionDefaultsHolder
