/*
 * Wraps the category row as a lazy-grid item with 10dp padding on start, top and end, forwarding
 * the category click callback unchanged.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun PaddedActionItem(
    onCategoryClick: (HubWidgetItem) -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    CategoryRow(
        Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
        onCategoryClick,
    )
}
