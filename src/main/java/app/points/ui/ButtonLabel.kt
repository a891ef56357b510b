/*
 * Renders an uppercased button caption colored by selection, with separate light and dark theme
 * choices.
 */
package app.points.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Example: selected = true passes white as the light value and buttonBackground as the dark value;
 * unselected passes accentBlue and darkPrimary instead.
 */
@Composable
fun RowScope.ButtonLabel(label: String, selected: Boolean) =
    Text(
        text = label.uppercase(),
        modifier = Modifier.wrapContentHeight(),
        color = LocalQuabetroColors.current.selectByTheme(
            lightValue = if (selected) ThemeDefaults.white else ThemeDefaults.accentBlue,
            darkValue = if (selected) ThemeDefaults.buttonBackground else ThemeDefaults.darkPrimary
        ),
        style = AppTypography2.button2
    )
