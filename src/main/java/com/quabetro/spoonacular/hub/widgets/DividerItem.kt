/*
 * Supplies a lazy-grid item slot that draws a horizontal divider in the theme's on-primary text
 * colour, inset 20dp at both sides to line up with grid content.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

internal val DividerItem: @Composable LazyGridItemScope.() -> Unit = {
    HorizontalDivider(
        Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
        color = ThemeDefaults.onPrimaryText,
    )
}
