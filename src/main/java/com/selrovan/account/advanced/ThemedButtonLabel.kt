/*
 * Draws a button label with the same sizing and centering as ButtonLabel: 50 dp tall, full width,
 * text centered and clipped to 10 dp corners. It uses label4 styling, and its color is resolved
 * through the current theme colors instead of fixed white.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun RowScope.ThemedButtonLabel(label: String) {
    val c = MaterialTheme.currentQuabetroColors
    // Both candidate colors, lightPrimary and hintGray, are passed to selectByTheme on the current
    // colors, and the returned color is used for the text.
    Text(label, style = AppTypography2.label4, color = c.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.hintGray),
        modifier = Modifier.clip(RoundedCornerShape(10.dp)).height(50.0f.dp)
            .fillMaxWidth().wrapContentWidth().wrapContentHeight())
}
