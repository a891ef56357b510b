/*
 * Draws the literal label "0/1" as a full-width Text, centered by copying the display1 typography
 * with center alignment, and colored with the theme's onPrimaryText color.
 */
package app.points.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun ZeroOfOneLabel() {
    Text(
        text = "0/1",
        modifier = Modifier.fillMaxWidth(),
        color = ThemeDefaults.onPrimaryText,
        style = AppTypography2.display1.copy(
            textAlign = TextAlign.Center
        )
    )
}
