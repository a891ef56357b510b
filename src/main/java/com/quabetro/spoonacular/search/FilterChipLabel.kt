/*
 * Renders a filter item's title in the label1 style. The text is white when the item is selected
 * and ThemeDefaults.lightPrimary otherwise, so it stands out against the chip fill.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme2.AppTypography2
import theme2.ThemeDefaults

class FilterChipLabel(
    private val item: FilterItem
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        val textColor = if (item.isSelected) Color.White else ThemeDefaults.lightPrimary
        Text(
            text = item.title,
            color = textColor,
            style = AppTypography2.label1
        )
    }
}
