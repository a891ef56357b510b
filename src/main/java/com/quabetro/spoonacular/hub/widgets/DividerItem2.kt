/*
 * Draws a themed horizontal divider as lazy grid item content and also stores that call as a
 * ready-made item lambda for grid builders.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

@Composable
internal fun LazyGridItemScope.DividerItem2() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
        color = ThemeDefaults.onPrimaryText
    )
}

/** DividerItem2 as grid item content: the value ObroRexComposableLambdas.dividerItem2Lambda wraps. */
internal val DividerItem2Content: @Composable LazyGridItemScope.() -> Unit = { DividerItem2() }
