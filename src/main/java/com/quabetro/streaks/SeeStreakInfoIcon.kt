/*
 * Draws the ic_see icon, tinted with primaryDark, as a child of a Row; the RowScope receiver means
 * it can only be called there.
 */
package com.quabetro.streaks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import theme2.ThemeDefaults

object SeeStreakInfoIcon {
    @Composable
    fun RowScope.Content() {
        Image(painterResource(R.drawable.ic_see), contentDescription = "See Streak Info",
            colorFilter = ColorFilter.tint(ThemeDefaults.primaryDark))
    }
}
