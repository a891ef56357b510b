/*
 * Lays out two kinds of shortcut row. ShortcutRow shows a chosen shortcut with its position
 * number, icon and title, plus a toggle button whose content CloseButtonContent draws.
 * ShortcutItemRow shows a shortcut on offer with an add button, and its colors depend on whether
 * the shortcut is active. Both rows clip a rounded 8dp shape before painting the background, so
 * the color follows the corners. In both, a 20dp icon sits beside the title. Callers supply the
 * outer modifier.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.ActionCallback
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

@Composable
fun ShortcutRow(
    modifier: Modifier,
    position: String,
    shortcutItem: ShortcutItem,
    onRemoveClicked: ActionCallback
) {
    // The trailing button toggles this flag, which is shared with CloseButtonContent. remember
    // keeps it across recompositions, and the caller's key(id) ties it to one shortcut.
    val isVisible = remember { mutableStateOf(false) }
    // The caller's modifier comes first, so its drag handle and rotation apply to the whole row,
    // including the position label.
    Row(
        modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 20dp width makes every inner box start at the same offset, whatever the
        // label's length.
        Text(
            text = "$position.",
            modifier = Modifier.width(20.dp),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.display4
        )
        // weight(1f) gives this box all the width left after the label and the 10dp gap. padding
        // comes after background, so the 10dp start inset stays inside the colored shape.
        Row(
            modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.currentQuabetroColors.componentBackground)
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is tinted only when the item names a tint color resource; with null, it
                // keeps its own colors.
                Image(
                    painter = painterResource(id = shortcutItem.iconResId),
                    contentDescription = "Shortcut ${shortcutItem.title} image",
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = shortcutItem.tintColorResId?.let {
                        ColorFilter.tint(colorResource(id = it))
                    }
                )
                Text(
                    text = stringResource(shortcutItem.title),
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.label1
                )
            }
            // Each tap flips isVisible. What then appears on screen, and when removal fires, is
            // left to CloseButtonContent.
            Button(
                modifier = Modifier.defaultMinSize(28.dp, 28.dp),
                onClick = { isVisible.value = isVisible.value.not() },
                elevation = ThemeDefaults.buttonElevation(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
                content = { CloseButtonContent(onRemoveClicked, isVisible).invoke(this) }
            )
        }
    }
}

@Composable
fun ShortcutItemRow(
    modifier: Modifier,
    shortcutItem: ShortcutItem,
    active: Boolean,
    onAddClicked: ActionCallback,
) {
    val iconTint = if (active) {
        ThemeDefaults.primaryDark
    } else {
        ThemeDefaults.accentBlue
    }

    // Active shortcuts use the same component background as ShortcutRow; others use the color
    // selectByTheme picks from the two defaults.
    val containerColor = if (active) {
        MaterialTheme.currentQuabetroColors.componentBackground
    } else {
        MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.surfaceLight, ThemeDefaults.primaryVariant)
    }

    // Worked cases: an inactive item gets an accent tint; an active item with a tint resource is
    // tinted with that color; an active item with no tint resource gets null, so its icon draws
    // untinted.
    val iconFilter = if (!active || shortcutItem.tintColorResId != null) {
        ColorFilter.tint(
            color = when {
                active -> shortcutItem.tintColorResId?.let { colorResource(it) } ?: MaterialTheme.currentQuabetroColors.iconColor
                else -> MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.accentBlue, ThemeDefaults.accentLight)
            }
        )
    } else {
        null
    }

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
            painter = painterResource(id = shortcutItem.iconResId),
            contentDescription = "Shortcut ${shortcutItem.title} image",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit,
            colorFilter = iconFilter
        )

        // weight(1F) lets the title take the free width, which pushes the add button to the row's
        // end.
        Text(
            modifier = Modifier.weight(1F),
            text = stringResource(id = shortcutItem.title),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.label1,
        )

        // onAddClicked is passed straight in as the click handler, so each tap invokes it with no
        // local state involved.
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
