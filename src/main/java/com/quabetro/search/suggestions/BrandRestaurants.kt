/*
 * Tap callback sent by the top row, carrying the current search text.
 */
package com.quabetro.search.suggestions

data class BrandRestaurants(val value: String) : SearchSuggestionsCallbacks
