/*
 * Renders one search term as a 40dp white row with an icon and title, and runs a
 * SearchTermClickAction for that term when the row is tapped.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

class SearchTextItemContent(
    private val items: List<String>,
    private val viewModel: SearchViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val searchTerm = items[index]
        // The bottom padding comes before the background, so a 1dp strip stays uncovered and works
        // as a divider between rows. The horizontal padding comes after the background and insets
        // the content.
        val modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(bottom = 1.dp)
            .background(ThemeDefaults.white)
            .padding(horizontal = 20.dp)
        // Keyed on the term and the view model, the same action object is reused across
        // recompositions until either one changes.
        val onClick = remember(searchTerm, viewModel) {
            SearchTermClickAction(searchTerm, viewModel, 0)
        }
        IconTitle(modifier.clickable { onClick.invoke() }, searchTerm)
    }
}
