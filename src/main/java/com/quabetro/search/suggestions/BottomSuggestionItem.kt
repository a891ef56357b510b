/*
 * Adds one 60dp item to a lazy list. The item shows the current search text in a
 * ShowAllResultsRow. Tapping it passes a SeeAll carrying that text to onSuggestionTapped.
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

/** Row below the suggestions that opens all results for the current search text. */
fun LazyListScope.bottomSuggestionItem(
    onSuggestionTapped: (SearchSuggestionsCallbacks) -> Unit,
    viewState: State<SuggestionViewState>,
) {
    item {
        val modifier =
            Modifier
                .height(60.dp)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 20.dp)

        // The click lambda reads viewState only when the row is tapped. The SeeAll therefore
        // carries the search text as it is at that moment, not as it was when the item was first
        // composed.
        ShowAllResultsRow.Content(
            modifier.clickable { onSuggestionTapped(SeeAll(viewState.value.searchText)) },
            viewState.value.searchText,
        )
    }
}
