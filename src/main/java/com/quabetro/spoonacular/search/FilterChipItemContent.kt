/*
 * Lazy-list item content that looks up the FilterOption at the given index and shows it as a chip,
 * marked selected when that option is in selectedFilters.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.selrovan.compose.widgets.ButtonWidgets
import app.util6.AppUtils

/**
 * Renders the chip button for a single [FilterOption] item inside the search filter row.
 */
internal class FilterChipItemContent(
    private val items: Array<FilterOption>,
    private val selectedFilters: List<FilterOption>,
    private val onFilterSelected: Function1<FilterOption, Unit>,
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or the array access throws.
        val selectedFilter = items[index]
        // The title is the option's string resource, capitalized; a click sends this same option
        // back through onFilterSelected.
        ButtonWidgets.chipButton(
            title = AppUtils.capitalize(stringResource(selectedFilter.title)),
            selected = selectedFilter in selectedFilters,
            onClick = {
                onFilterSelected(selectedFilter)
            },
        )
    }
}
