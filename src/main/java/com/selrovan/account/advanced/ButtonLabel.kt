/*
 * Draws a white title4 label for a button row. Its box is 50 dp tall, fills the available width
 * and is clipped to 10 dp rounded corners, and the text is centered inside that box.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun RowScope.ButtonLabel(label: String) {
    // fillMaxWidth followed by wrapContentWidth keeps the box full width while centering the text
    // horizontally, and wrapContentHeight centers it vertically within the fixed 50 dp. The
    // RowScope receiver means this can only be called from row content, such as a Button's content
    // lambda.
    Text(label, style = AppTypography2.title4, color = ThemeDefaults.white,
    modifier = Modifier.clip(RoundedCornerShape(10.dp)).height(50.0f.dp)
        .fillMaxWidth().wrapContentWidth().wrapContentHeight())
}
