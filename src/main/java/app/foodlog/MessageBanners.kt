/*
 * Shows a full-width text message on a gray band in white label type.
 */
package app.foodlog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun MessageBanner(
    modifier: Modifier,
    message: String,
) {
    // The background comes before the padding, so the gray also fills the 10 dp inset around the
    // text.
    Text(
        modifier = modifier
            .background(ThemeDefaults.disabledGray)
            .padding(10.dp)
            .fillMaxWidth(),
        text = message,
        color = ThemeDefaults.white,
        style = AppTypography2.label2
    )
}
