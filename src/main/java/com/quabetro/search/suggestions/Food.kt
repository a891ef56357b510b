/*
 * A SearchSuggestionsCallbacks value that wraps a single string.
 */
package com.quabetro.search.suggestions

data class Food(val value: String) : SearchSuggestionsCallbacks
