/*
 * Grid-cell slot that shows a gray spinning progress indicator inside a fixed 54 dp square, as a
 * loading placeholder.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

val LoadingGridItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.size(54.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The align modifier centers the indicator and overrides the box's TopStart content
        // alignment.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = ThemeDefaults.outlineGray
        )
    }
}
