/*
 * Row-slot composable showing the localized cancel string, styled as button1 text in the theme's
 * outline gray.
 */
package app.search.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel), color = ThemeDefaults.outlineGray, style = AppTypography2.button1)
}
