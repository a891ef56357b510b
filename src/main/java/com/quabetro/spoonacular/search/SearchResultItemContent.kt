/*
 * Lazy-list item content that turns the suggestion at an index into a 40 dp tall, full-width
 * clickable row; a click passes that suggestion and the view model to SearchTermClickAction.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

/**
 * Renders a single clickable search suggestion row inside the suggestions list.
 */
internal class SearchResultItemContent(
    private val items: List<String>,
    private val viewModel: SearchViewModel,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or the list access throws.
        val suggestion = items[index]
        // Modifier order matters: the bottom 1 dp padding sits outside the white background and
        // leaves a gap between rows, while the 20 dp horizontal padding is inside it; clickable
        // comes last, so only the inner padded area responds to taps.
        IconTitle(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(bottom = 1.dp)
                .background(ThemeDefaults.white)
                .padding(horizontal = 20.dp)
                .clickable(onClick = { SearchTermClickAction(suggestion, viewModel, 0).invoke() }),
            title = suggestion,
            0,
        )
    }
}
