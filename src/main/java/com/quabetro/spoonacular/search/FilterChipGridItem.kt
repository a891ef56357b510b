/*
 * Draws one cell of the filter grid as a flat, rounded button for items[index]. Its click runs
 * FilterChipClickAction over allItems rather than items, so the single-selection reset covers the
 * whole group. The button's fill and the label's text colour both follow the item's isSelected
 * flag.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

class FilterChipGridItem(
    private val items: List<FilterItem>,
    private val modifier: Modifier,
    private val allItems: List<FilterItem>,
    private val filterGroupTitle: String,
    private val onItemsChanged: (List<FilterItem>) -> Unit,
    private val itemsState: MutableState<List<FilterItem>>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // index comes from the lazy grid and must be a valid position in items.
        val filterItem = items[index]
        // Selected chips get the gray fill and unselected ones stay transparent. The disabled
        // colours never show, because enabled is left at its default of true.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = if (filterItem.isSelected) ThemeDefaults.outlineGray else Color.Transparent,
            disabledBackgroundColor = ThemeDefaults.onPrimaryText,
            disabledContentColor = ThemeDefaults.accentBlue
        )
        Button(
            onClick = FilterChipClickAction(
                allItems,
                filterItem,
                filterGroupTitle,
                onItemsChanged,
                itemsState
            ),
            modifier = modifier.heightIn(min = 30.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(15.dp),
            colors = buttonColors,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
        ) {
            // The label is invoked with the button content's RowScope receiver.
            FilterChipLabel(filterItem)(this)
        }
    }
}
