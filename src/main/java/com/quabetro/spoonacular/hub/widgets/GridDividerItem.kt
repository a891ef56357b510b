/*
 * Supplies a lazy-grid item lambda that draws a horizontal divider, inset 20dp on each side and
 * 10dp from the top, in the theme's on-primary text color.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

object GridDividerItem {
    /**
     * It runs in LazyGridItemScope but reads nothing from it, so any grid slot can host it.
     */
    val onRender: @Composable LazyGridItemScope.() -> Unit
        get() = {
            HorizontalDivider(
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                color = ThemeDefaults.onPrimaryText
            )
        }
}
