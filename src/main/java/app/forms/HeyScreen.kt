/*
 * Defines a composable value showing one TitleValueRow titled "HEY" with a fixed value string,
 * over the theme's viewBackground color.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.currentQuabetroColors

val HeyScreen = @Composable{
    TitleValueRow(
        Modifier.background(
            MaterialTheme.currentQuabetroColors.viewBackground
        ),
        "HEY",
        value = "I'm the value now"
    )
}
