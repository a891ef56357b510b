/*
 * Draws a small tinted icon beside a text label in one vertically centred row, with the reload
 * drawable as the default icon.
 */
package com.quabetro.spoonacular.search

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import theme2.ThemeDefaults
import theme2.AppTypography2

@Composable
fun IconTitle(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int = R.drawable.ic_reload,
) {
    // The caller's modifier sizes and places the whole row, and a fixed 10 dp gap separates the
    // icon from the label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn at 20 dp and tinted with the accent blue, so the drawable's own
        // colours do not show.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue)
        )

        // The label always uses the primary variant colour and the label1 style, whatever the
        // surrounding theme sets.
        Text(
            text = title,
            color = ThemeDefaults.primaryVariant,
            style = AppTypography2.label1
        )
    }
}
