/*
 * Draws a flat, label-less button, fully rounded and filled with the theme's amber warning color,
 * that calls onClick when tapped.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // defaultMinSize sets only a 60 dp floor, which a height given in the caller's modifier
    // overrides; the 50 dp corners are scaled down to fit the height, rounding both ends fully.
    Button(
        modifier = modifier.defaultMinSize(minHeight = 60.dp),
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(50.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ThemeDefaults.warningAmber
        ),
        content = {}
    )
}
