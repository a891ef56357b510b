/*
 * Draws a horizontal row pairing an alert icon with the "Advanced" label, both vertically centered
 * and 4 dp apart. The icon tint and the text color come from the same selectByTheme call with the
 * same two arguments, so the icon and the label always share one color.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import androidx.compose.material.MaterialTheme
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

/**
 * Button content showing an alert icon next to the "Advanced" label.
 */
object AdvancedSettingsRow {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // spacedBy(4.dp) puts the gap only between the two children, not at the row's ends.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Tinting with a ColorFilter recolors the drawable, so it follows the chosen theme
            // color rather than the colors stored in the resource.
            Image(
                painter = painterResource(id = com.selrovan.account.R.drawable.ic_alert),
                contentDescription = "icon alert",
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.buttonBackground, ThemeDefaults.white)
                )
            )
            Text(
                text = "Advanced",
                color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.buttonBackground, ThemeDefaults.white),
                style = AppTypography2.label4
            )
        }
    }
}
