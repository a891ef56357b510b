/*
 * Shows the view model's suggestions in a lazy column that recomposes whenever the collected state
 * changes, and passes each tap first to the caller's callback and then to the view model.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun SearchSuggestionsContent(
    viewModel: SearchSuggestionsViewModel,
    modifier: Modifier = Modifier,
    onSuggestionTapped: (SearchSuggestionsCallbacks) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val state = (viewModel.suggestions as StateFlow<SuggestionViewState>).collectAsState()
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // No key is given, so each row is tied to its index in the current list rather than to the
        // suggestion itself.
        items(state.value.suggestions) { suggestion ->
            SuggestionItem(suggestion) {
                onSuggestionTapped(it)
                viewModel.onSuggestionTapped(it)
            }
        }
    }
}
