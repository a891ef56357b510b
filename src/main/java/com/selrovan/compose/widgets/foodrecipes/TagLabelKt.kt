/*
 * Shows a tag string as small padded text. Its color comes from selectByTheme on the current theme
 * colors, given darkPrimary and onPrimaryText.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun TagLabel(tag: String) {
    // Padding comes before background, so the transparent background covers only the area inside
    // the 5dp by 2dp inset.
    Text(
        text = tag,
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 2.dp)
            .background(
                color = Color.Transparent
            ),
        color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.darkPrimary, ThemeDefaults.onPrimaryText),
        style = AppTypography2.label1
    )
}
