/*
 * Supplies one lazy-list item that lays out the filter groups as a horizontally scrolling row. The
 * row has 20dp of padding at both ends, 10dp gaps between entries and 10dp of space below.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FilterGroupsRowItem(
    private val filterGroups: EmptyWithHistory,
    private val viewModel: SearchViewModel,
    private val filterOptions: FragmentCallbackLambda
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        LazyRow(
            modifier = Modifier.padding(bottom = 10.dp),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = SearchListContent(filterGroups, viewModel, filterOptions, 1)
        )
    }
}
