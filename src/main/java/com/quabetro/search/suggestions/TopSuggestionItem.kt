/*
 * Adds one 40dp item to a lazy list. The item shows the search text in a SuggestionResultRow.
 * Tapping it passes a BrandRestaurants carrying that text to onSuggestionTapped.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row above the suggestions that opens brand and restaurant results for the current search text. */
fun LazyListScope.topSuggestionItem(
    onSuggestionTapped: (SearchSuggestionsCallbacks) -> Unit,
    viewState: State<SuggestionViewState>,
) {
    item {
        val modifier =
            Modifier
                .height(40.dp)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 20.dp)

        // The search text is read from viewState inside the click lambda. The callback therefore
        // reports the text current at tap time, not the text from when the item was composed.
        SuggestionResultRow.Content(
            modifier.clickable { onSuggestionTapped(BrandRestaurants(viewState.value.searchText)) },
            viewState.value.searchText,
        )
    }
}
