package com.quabetro.search.suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of SearchSuggestionsContent: a Recent or Suggested entry drawn as suggestionItems draws
 * it; a tap hands its text on as a Food tap. Other entries draw nothing.
 */
@Composable
fun SuggestionItem(suggestion: SuggestionDefaultsHolder, onTap: (SearchSuggestionsCallbacks) -> Unit) {
    val title = when (suggestion) {
        is Recent -> suggestion.value
        is Suggested -> suggestion.value
        else -> return
    }
    renderRow(
        Modifier
            .background(MaterialTheme.colors.surface)
            .height(40.dp)
            .padding(horizontal = 20.dp)
            .clickable { onTap(Food(title)) },
        title,
        "",
    )
}
