/*
 * Draws a stateless share menu of two 60dp rows, each a share icon, a 16 gap and a label. The rows
 * sit in a full-width column with the theme's view background and 20dp side padding. A tap
 * anywhere on a row only invokes that row's callback, so the caller decides what sharing does.
 */
@file:JvmName("ShareOptionsKt")

package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.spacerWidth
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun ShareOptions(
    modifier: Modifier = Modifier,
    shareOnCommunityClicked: () -> Unit,
    shareOnSocialClicked: () -> Unit
) {
    // The theme colors are read once here for the background, while each Text below reads
    // currentQuabetroColors again for its label color.
    val colors = MaterialTheme.currentQuabetroColors
    // The caller's modifier is applied first, so its size or padding wraps this column's own fill,
    // background and padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.viewBackground)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clickable is applied after the fixed height and full width, so the whole 60dp strip
        // is the touch target, not just the icon or text.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable(onClick = shareOnCommunityClicked),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tint comes from ThemeDefaults rather than the colors read above; the description
            // is what accessibility services announce.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "Share to community icon",
                tint = ThemeDefaults.outlineGray
            )
            spacerWidth(16.0)
            // The label is a literal string, not a string resource, so it is not translated.
            Text(
                text = "Share on Community",
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.title4,
            )
        }

        // Mirrors the row above, differing only in its callback, description and label.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable(onClick = shareOnSocialClicked),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "Share to social icon",
                tint = ThemeDefaults.outlineGray
            )
            spacerWidth(16.0)
            Text(
                text = "Share on Social",
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.title4,
            )
        }
    }
}
