/*
 * Shows a fixed white rounded square with a spinner centered in it, and a message line under the
 * spinner when one is given. Invoking the instance from composable code emits the layout; the
 * message is fixed at construction.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme2.AppShapes
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * Loading indicator in a white box, with an optional message below it.
 */
class LoadingIndicatorContent(
    private val message: String?,
) {
    @Composable
    operator fun invoke() {
        // The size is fixed at 100dp, so any message must fit in that square alongside the
        // spinner.
        return Box(
            modifier =
                Modifier
                    .size(100.dp)
                    .background(color = Color.White, shape = AppShapes.shapes.medium),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No progress value is passed, so the spinner is indeterminate.
                CircularProgressIndicator(
                    color = ThemeDefaults.buttonBackground,
                )
                // Null and empty strings both skip the text, which leaves the spinner alone in the
                // center.
                if (!message.isNullOrEmpty()) {
                    // The style is built inline; only its font family comes from the typography
                    // set.
                    val textStyle =
                        TextStyle(
                            color = ThemeDefaults.themedContentColor(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppTypography2.avenirFamily,
                        )
                    Text(
                        text = message,
                        style = textStyle,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
    }
}
