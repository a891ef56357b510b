/*
 * Draws the ic_unsee icon inside a Row, with a tint picked from the current theme colors.
 */
package com.quabetro.streaks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

object UnseeStreakInfoIcon {
    @Composable
    fun RowScope.Content() {
        // selectByTheme on currentQuabetroColors chooses between lightPrimary and darkPrimary, so
        // the tint changes with the theme in use.
        Image(painterResource(R.drawable.ic_unsee), contentDescription = "See Streak Info",
            colorFilter = ColorFilter.tint(
                MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.darkPrimary)))
    }
}
