/*
 * Suggestion list entry that suggestionItems draws and handles exactly like Recent.
 */
package com.quabetro.search.suggestions

data class Suggested(val value: String) : SuggestionDefaultsHolder
