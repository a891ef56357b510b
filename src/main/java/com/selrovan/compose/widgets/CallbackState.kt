/*
 * Renders a fixed string as centred text in the theme's primary button-title colour and button
 * typography, as a composable called with an explicit composer and change flags.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme2.AppTypography2
import theme2.currentQuabetroColors

class CallbackState(
    val text: String
) {
    @Composable
    operator fun invoke(p1: Composer, p2: Int) {
        // Skips when the masked flags equal 2 and the composer is skipping; otherwise it emits the
        // Text again.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            Text(
                text = text,
                modifier = Modifier.wrapContentHeight(),
                color = MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
                textAlign = TextAlign.Center,
                style = AppTypography2.button2,
            )
        }
    }
}
