package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.ActionCallback
import theme2.AppTypography
import theme2.ThemeDefaults
import theme2.quabetroColors

@Composable
fun ShortcutItemRow(
    modifier: Modifier,
    shortcutItem: ShortcutItem,
    active: Boolean,
    onAddClicked: ActionCallback,
) {
    val iconTint = if (active) {
        ThemeDefaults.overlayBlack
    } else {
        ThemeDefaults.accentBlue
    }

    val containerColor = if (active) {
        MaterialTheme.quabetroColors.onboardingContainer
    } else {
        MaterialTheme.quabetroColors.themed(ThemeDefaults.containerLight, ThemeDefaults.containerDark)
    }

    // Inactive rows always get the accent tint. Active rows with no iconResId get no filter, so
    // the drawable keeps its own colours.
    val iconFilter = if (!active || shortcutItem.iconResId != null) {
        ColorFilter.tint(
            color = when {
                // iconResId is read as a colour resource here.
                active -> shortcutItem.iconResId?.let { colorResource(it) } ?: ThemeDefaults.iconDefault
                else -> MaterialTheme.quabetroColors.themed(ThemeDefaults.accentBlue, ThemeDefaults.accentBlueDark)
            }
        )
    } else {
        null
    }

    // Clip comes before background, so the fill follows the rounded corners. Only the start edge
    // is padded, so the button sits at the end.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = containerColor)
            .padding(start = 10.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Image(
            painter = painterResource(id = shortcutItem.order),
            contentDescription = "Shortcut ${shortcutItem.title} image",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit,
            colorFilter = iconFilter
        )

        // Weight 1 lets the title take all free width and pushes the button to the row's end.
        Text(
            modifier = Modifier.weight(1F),
            text = stringResource(id = shortcutItem.title),
            color = MaterialTheme.quabetroColors.textDefault,
            style = AppTypography.label1,
        )

        // A transparent fill, zero padding and a 28dp minimum width keep the button as small as
        // its plus icon.
        Button(
            modifier = Modifier.defaultMinSize(minWidth = 28.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
            ),
            elevation = ThemeDefaults.buttonElevation(),
            onClick = onAddClicked,
            contentPadding = PaddingValues(0.dp),
            content = { AddShortcutIcon(iconTint = iconTint) }
        )
    }
}
