/*
 * Renders a button's label in a color picked from the enabled flag and the light or dark theme. It
 * then shows an icon tinted by theme alone after the label, inside the caller's Row.
 */
package com.selrovan.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Button content: label and, when enabled, an optional trailing icon (0 means no icon).
 */
@Composable
internal fun RowScope.ActionButtonContent(
    text: String,
    textStyle: TextStyle,
    @DrawableRes iconRes: Int,
    isEnabled: Boolean,
) {
    val isLightTheme = LocalQuabetroColors.current.isLight
    // Each enabled and theme pair maps to exactly one color. For example, a disabled button in a
    // light theme gets ThemeDefaults.lightPrimary, and an enabled button in a dark theme falls to
    // the else branch and gets black.
    val textColor =
        when {
            !isEnabled && !isLightTheme -> {
                ThemeDefaults.onPrimaryText
            }

            !isEnabled && isLightTheme -> {
                ThemeDefaults.lightPrimary
            }

            isEnabled && isLightTheme -> {
                Color.White
            }

            else -> {
                Color.Black
            }
        }
    Text(text = text, color = textColor, style = textStyle)
    // Returning here skips the icon for disabled buttons as well as for iconRes 0, so
    // painterResource is only reached with a nonzero id.
    if (!isEnabled || iconRes == 0) return
    val icon = painterResource(iconRes)
    // Only the theme picks the tint, because the button is known to be enabled by this point:
    // white on light, lightPrimary on dark.
    val iconColor =
        if (LocalQuabetroColors.current.isLight) {
            ThemeDefaults.white
        } else {
            ThemeDefaults.lightPrimary
        }

    // The 4 dp horizontal padding separates the 20 dp icon from the label.
    Icon(
        painter = icon,
        contentDescription = "",
        tint = iconColor,
        modifier =
            Modifier
                .padding(horizontal = 4.dp)
                .size(20.dp),
    )
}
