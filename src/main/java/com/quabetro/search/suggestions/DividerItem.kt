/*
 * Lazy-list item lambda that draws one divider in the theme's light surface colour.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import theme2.ThemeDefaults

val DividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(color = ThemeDefaults.surfaceLight)
}
