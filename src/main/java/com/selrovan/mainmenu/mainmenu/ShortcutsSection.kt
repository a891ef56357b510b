/*
 * Renders a shortcuts block: a header row with a title and a customize button, then one row of
 * shortcut buttons, each made of an icon button, a centered label and, in some cases, a lock
 * badge. ShortcutsSection takes the list and the unlocked flag and builds one ShortcutItemButton
 * per item. Each tap goes back through onShortcutClicked with the tapped item. The same unlocked
 * flag drives both the customize button and every item's lock badge.
 */
package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.selrovan.mainmenu.R
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import mainmenu.ui.CustomizeButton
import theme2.AppTypography2
import theme2.ThemeDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import theme2.currentQuabetroColors

@Composable
fun ShortcutItemButton(
    modifier: Modifier = Modifier,
    item: ShortcutItem,
    unlocked: Boolean,
    onClick: () -> Unit,
) {
    // TopStart alignment places the lock badge, drawn after the Column, over the top-left corner
    // of the icon and label.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Button(
                onClick = onClick,
                modifier = modifier.defaultMinSize(minWidth = 34.dp),
                elevation = ThemeDefaults.buttonElevation(),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                    ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // ShortcutIcon(item) gives back something that is called at once, so its result is
                // drawn as the button content.
                ShortcutIcon(item)()
            }
            // The label is given a 60dp width and then wrapContentWidth, so the text is laid out
            // within that width. Its color is chosen through selectByTheme between primaryDark and
            // white.
            Text(
                text = stringResource(item.title),
                modifier = modifier.width(60.dp).wrapContentWidth(),
                color =
                    MaterialTheme.currentQuabetroColors
                        .selectByTheme(
                            ThemeDefaults.primaryDark,
                            ThemeDefaults.white,
                        ),
                textAlign = TextAlign.Center,
                style = AppTypography2.label5,
                maxLines = item.titleMaxLines ?: Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The badge shows only for an item that is enabled while the section is not unlocked. A
        // disabled item gets no badge even when locked.
        if (!unlocked && item.isEnabled) {
            // clip comes before background so the amber fill is rounded. A 12dp corner on a 24dp
            // square gives a circle.
            Image(
                painter = painterResource(R.drawable.ic_lock_new_negative),
                contentDescription = "Pro Lock Image",
                colorFilter = ColorFilter.tint(ThemeDefaults.white),
                modifier =
                    modifier.clip(RoundedCornerShape(12.dp))
                        .background(ThemeDefaults.warningAmber)
                        .size(24.dp),
            )
        }
    }
}

@Composable
fun ShortcutsSection(shortcuts: List<ShortcutItem>, unlocked: Boolean, onCustomizeClicked: CustomizeClickAction, onShortcutClicked: ShortcutClickAction) {
    // With exactly five items the row spreads them across the full width. Any other count uses
    // fixed gaps instead.
    val hasFiveItems = shortcuts.size == 5
    val dict = MaterialTheme.currentQuabetroColors

    Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.shortcuts_title),
                color = dict.selectByTheme(ThemeDefaults.primaryDark, ThemeDefaults.white),
                style = AppTypography2.heading3,
            )
            CustomizeButton(isUnlocked = unlocked, stringResId = R.string.customize, onCustomizeClicked = onCustomizeClicked)

        }

        // Example: with three items, SpaceBetween is not used, so they sit from the start edge
        // with 30dp between each pair. With five, the first and last touch the row's edges and the
        // spare width is split evenly between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement =
                if (hasFiveItems) {
                    Arrangement.SpaceBetween
                } else {
                    Arrangement.spacedBy(30.dp)
                },
        ) {
            // Each lambda captures its own item, so onShortcutClicked gets the shortcut that was
            // tapped.
            shortcuts.forEach { item ->
                ShortcutItemButton(item = item, unlocked = unlocked, onClick = {
                    onShortcutClicked(item)
                })
            }
        }
    }
}
