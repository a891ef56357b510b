/*
 * Renders a button's label followed by a 20 dp lock icon, both colored from the enabled flag and
 * the light or dark theme. The lock icon is drawn whether or not the button is enabled.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evdanor.itb.widget.R
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

// Locked button content
@Composable
private fun RowScope.LockedButtonContent(
    text: String,
    textStyle: TextStyle,
    isEnabled: Boolean,
) {
    val isLightTheme = LocalQuabetroColors.current.isLight
    // An enabled button in a dark theme matches no explicit branch and falls through to
    // primaryVariant.
    val textColor =
        when {
            !isEnabled && !isLightTheme -> {
                ThemeDefaults.onPrimaryText
            }

            !isEnabled && isLightTheme -> {
                ThemeDefaults.lightPrimary
            }

            isEnabled && isLightTheme -> {
                ThemeDefaults.white
            }

            else -> {
                ThemeDefaults.primaryVariant
            }
        }
    Text(text = text, color = textColor, style = textStyle)
    val icon = painterResource(R.drawable.ic_lock_new_negative)
    // The disabled check comes first, so a disabled lock is warningAmber in either theme, and only
    // enabled locks follow the theme.
    val iconColor =
        when {
            !isEnabled -> ThemeDefaults.warningAmber
            isLightTheme -> ThemeDefaults.white
            else -> ThemeDefaults.primaryVariant
        }
    // There is no horizontal padding, so the icon sits directly against the label.
    Icon(
        painter = icon,
        contentDescription = "",
        tint = iconColor,
        modifier = Modifier.size(20.dp),
    )
}
