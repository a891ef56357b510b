/*
 * Renders the stored string as one centered Text that wraps to its content height, colored with
 * the current theme's secondary button title color and styled with the button2 typography.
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

/**
 * Centered text in the theme's secondary title color.
 */
class CenteredTextContent(
    private val text: String,
) {
    /**
     * Invoking the instance from composable code emits the text; the string is fixed at
     * construction, so different text needs a new instance.
     */
    @Composable
    operator fun invoke() {
        return Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            color = MaterialTheme.currentQuabetroColors.buttons.secondaryTitleColor,
            textAlign = TextAlign.Center,
            style = AppTypography2.button2,
        )
    }
}
