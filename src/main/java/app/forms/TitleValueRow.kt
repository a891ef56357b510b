/*
 * Draws a full-width row, fixed at 50dp high, on the theme's component background, with a title
 * group at the start and a value text at the end, pushed apart by SpaceBetween. The optional
 * leading slot sits before the title in an inner row, and both texts take primaryBlackTextColor
 * from MaterialTheme.currentQuabetroColors, while their typography comes from the caller or from
 * the AppTypography2 defaults.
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

@Composable
fun TitleValueRow(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = AppTypography2.title2,
    value: String,
    valueStyle: TextStyle = AppTypography2.display5,
    leadingContent: @Composable () -> Unit = {},
) {
    // The caller's modifier goes first in the chain, and background comes before padding, so the
    // colour also fills the 20dp horizontal insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(MaterialTheme.currentQuabetroColors.componentBackground)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading content and title are top-aligned against each other, while the outer row
        // centres this whole group vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The default empty lambda places no child, so spacedBy adds no 8dp gap before the
            // title.
            leadingContent()
            Text(
                title,
                color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
                style = titleStyle
            )
        }
        Text(
            value,
            color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
            style = valueStyle
        )
    }
}
