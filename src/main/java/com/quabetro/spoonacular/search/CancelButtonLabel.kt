/*
 * Row-scoped slot lambda that shows the localized cancel string as gray button-styled text, for
 * use as a button's content.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.R
import theme2.AppTypography2
import theme2.ThemeDefaults

val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = ThemeDefaults.outlineGray,
        style = AppTypography2.button1
    )
}
