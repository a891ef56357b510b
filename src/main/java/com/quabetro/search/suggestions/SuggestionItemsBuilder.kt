/*
 * Turns a list of suggestion entries into lazy list rows, one item per entry. Each row is drawn by
 * renderRow, with the entry's value as the title and the current search text as the part to
 * highlight. A tap does not call onSuggestionTapped directly. It hands the entry and that callback
 * to viewModel.suggestionClicked, which decides what to report.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun LazyListScope.suggestionItems(
    items: List<SuggestionDefaultsHolder>,
    viewModel: SearchSuggestionsViewModel,
    onSuggestionTapped: (SearchSuggestionsCallbacks) -> Unit,
    viewState: State<SuggestionViewState>,
) {
    items(items) { item ->
        when (item) {
            is Recent -> {
                // Recent and Suggested rows use the same 40dp height, 20dp horizontal padding,
                // surface background and click handling. The two chains differ only in whether
                // background or height comes first.
                renderRow(
                    Modifier
                        .background(MaterialTheme.colors.surface)
                        .height(40.dp)
                        .padding(horizontal = 20.dp)
                        .clickable { viewModel.suggestionClicked(item, onSuggestionTapped) },
                    item.value,
                    viewState.value.searchText,
                )
            }

            is Suggested -> {
                renderRow(
                    Modifier
                        .height(40.dp)
                        .background(MaterialTheme.colors.surface)
                        .padding(horizontal = 20.dp)
                        .clickable { viewModel.suggestionClicked(item, onSuggestionTapped) },
                    item.value,
                    viewState.value.searchText,
                )
            }
        }
    }
}
