/*
 * Tap callback sent by the bottom show-all row, carrying the search text.
 */
package com.quabetro.search.suggestions

data class SeeAll(val value: String) : SearchSuggestionsCallbacks
