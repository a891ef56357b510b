/*
 * Draws the same inset, onPrimaryText-tinted divider as DividerItem2 under a separate name, with
 * its own stored lambda so each can be referenced independently.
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
internal fun LazyGridItemScope.DividerItemAlt() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
        color = ThemeDefaults.onPrimaryText
    )
}

/** DividerItemAlt as grid item content: the value ObroRexComposableLambdas.dividerItemAltLambda wraps. */
internal val DividerItemAltContent: @Composable LazyGridItemScope.() -> Unit = { DividerItemAlt() }
