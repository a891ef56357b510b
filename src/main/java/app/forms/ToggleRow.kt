/*
 * Draws a full-width, fixed-height row with a title and optional extra content on the left and a
 * switch on the right, all colored from the theme. The switch keeps no state of its own: it shows
 * the checked value passed in and reports each tap to onToggle, so the caller must update that
 * value for the switch to move.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle,
    content: @Composable (() -> Unit)? = null,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // SpaceBetween pushes the title group to the start and the switch to the end, and the height
    // stays at 50 dp whatever the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(MaterialTheme.currentQuabetroColors.componentBackground)
            .padding(horizontal = 20.dp), // Inner padding for spacing
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = style,
            )
            // Extra content sits right after the title in the left group; nothing is drawn when it
            // is null.
            content?.invoke()
        }
        // A track alpha of 1.0 keeps both track colors fully opaque instead of the library's
        // default alpha.
        Switch(
            checked = checked,
            onCheckedChange = onToggle,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ThemeDefaults.outlineGray,
                checkedTrackColor = ThemeDefaults.surfaceLight,
                checkedTrackAlpha = 1.0f,
                uncheckedThumbColor = ThemeDefaults.accentLight,
                uncheckedTrackColor = ThemeDefaults.hintGray,
                uncheckedTrackAlpha = 1.0f
            )
        )
    }
}
