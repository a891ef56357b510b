/*
 * Horizontally scrolling row with one chip per FilterOption entry, in declaration order, spaced 10
 * dp apart and vertically centered. The row keeps no state of its own: which chips are selected
 * comes only from selectedFilters, and taps are only reported through onFilterSelected.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.ButtonWidgets
import app.util6.AppUtils

@Composable
fun FilterRow(
    modifier: Modifier,
    selectedFilters: List<FilterOption>,
    onFilterSelected: (FilterOption) -> Unit
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // entries is copied into an array so that the array overload of items is used.
        val filterOptions = FilterOption.entries.toTypedArray()

        // No key is given, so items are identified by position; the membership test uses equals,
        // which for enum entries is identity.
        items(items = filterOptions) { filter ->
            ButtonWidgets.chipButton(
                title = AppUtils.capitalize(stringResource(filter.title)),
                selected = filter in selectedFilters,
                onClick = { onFilterSelected(filter) }
            )
        }
    }
}
