/*
 * Wraps a string so it can be invoked as a composable, drawing it as centred, content-height text
 * in the label4 style.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme2.AppTypography2
import theme2.currentQuabetroColors

class CenteredText(val text: String) {

    @Composable
    operator fun invoke() {
        // The title colour is read from the current palette on each composition, so it follows
        // palette changes.
        val colors = MaterialTheme.currentQuabetroColors.buttons
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            color = colors.primaryTitleColor,
            style = AppTypography2.label4,
            textAlign = TextAlign.Center
        )
    }
}
