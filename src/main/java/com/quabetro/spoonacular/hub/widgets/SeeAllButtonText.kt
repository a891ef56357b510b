/*
 * Row-scoped see-all button label: a fixed uppercase string, not a string resource, in the theme's
 * dark primary colour.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme2.AppTypography2
import theme2.ThemeDefaults

internal val SeeAllButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "SEE ALL",
        color = ThemeDefaults.darkPrimary,
        style = AppTypography2.button1,
    )
}
