/*
 * Renders a string as a centered label in the theme's primary button title color and the label4
 * style, as an object that can be passed wherever a `@Composable () -> Unit` slot is expected.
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

class CenteredText2(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // TextAlign.Center centers lines only within the width the Text is given, so where the
        // label sits also depends on the parent's layout.
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            color = MaterialTheme.currentQuabetroColors
                .buttons.primaryTitleColor,
            style = AppTypography2.label4,
            textAlign = TextAlign.Center
        )
    }
}
