/*
 * Lays out a 50 dp header bar with a title on the left and a caller-supplied view on the right,
 * spread to opposite ends.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * `modifier` has no default and comes before the fill, height, background and padding, so the
 * caller's modifiers apply first.
 */
@Composable
fun TitleRow(
    modifier: Modifier,
    title: String,
    style: TextStyle,
    trailingView: @Composable () -> Unit
) {
    // Background precedes padding, so the colour covers the 20 dp side insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(MaterialTheme.currentQuabetroColors.viewBackground)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is styled with the caller's style in the theme text colour.
        Text(
            text = title,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = style
        )
        // Being the last child, `trailingView` is pushed to the right end by `SpaceBetween`.
        trailingView()
    }
}
