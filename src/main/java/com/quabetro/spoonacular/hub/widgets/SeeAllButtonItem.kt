/*
 * Supplies a lazy-grid item with the see-all background content, passing onClick to it and also as
 * a clickable placed after the 20dp top padding, so the gap stays untappable.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import filters.SpoonacularBackgroundContent

internal fun SeeAllButtonItem(
    onClick: () -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    SpoonacularBackgroundContent(
        Modifier.padding(top = 20.dp).clickable(onClick = onClick),
        onClick,
    )
}
