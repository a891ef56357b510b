/*
 * Draws the main menu's tracking section. MainMenuContent lays out a title row with an optional
 * customize button, above a row of four fixed MainMenuButton entries. MainMenuButton draws one
 * entry as an icon button with a caption, adding a lock badge for premium-only items when the user
 * isn't pro. Clicks are not handled here: the chosen item is forwarded to the ShortcutClickAction,
 * and the customize tap to the CustomizeClickAction passed in.
 */
package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.ThemeDefaults.buttonElevation
import theme2.ThemeDefaults.primaryDark
import theme2.ThemeDefaults.warningAmber
import theme2.ThemeDefaults.white
import theme2.currentQuabetroColors
import mainmenu.ui.CustomizeButton

@Composable
fun MainMenuButton(
    modifier: Modifier = Modifier,
    item: MainMenuItem,
    isPro: Boolean,
    onClick: () -> Unit,
) {
    // Box stacks its children, so the lock badge drawn after the Column overlays the top-start
    // corner rather than taking its own space in the layout.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A transparent background and zero content padding let ShortcutIcon fill the whole
            // rounded button, so the icon alone supplies the visible look.
            Button(
                onClick = onClick,
                elevation = buttonElevation(),
                shape = RoundedCornerShape(8.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                    ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    ShortcutIcon(isPro, item)
                },
            )
            // The caption colour comes from selectByTheme with primaryDark and white, so it
            // follows the active theme.
            Text(
                text = stringResource(item.titleRes),
                color = MaterialTheme.currentQuabetroColors.selectByTheme(primaryDark, white),
                style = AppTypography2.label5,
            )
        }
        // Lock icon
        if (!isPro && item.isPremiumOnly()) {
            // The badge shows only when the user isn't pro and the item is premium-only; a pro
            // user or a free item gets none. The offset moves it 5dp left and 2dp up past the
            // corner. Clipping before the background rounds the amber fill, and 12dp corners on a
            // 24dp size make it a circle.
            Image(
                painter = painterResource(id = R.drawable.ic_lock_new_negative),
                contentDescription = "Pro Lock Image",
                colorFilter = ColorFilter.tint(white),
                modifier =
                    modifier
                        .offset(x = (-5).dp, y = (-2).dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(warningAmber)
                        .size(24.dp),
            )
        }
    }
}

/**
 * isPro drives three things here: the lock badges on each entry, the customize button's unlocked
 * state, and its label.
 */
@Composable
fun MainMenuContent(
    modifier: Modifier,
    isPro: Boolean,
    showButton: Boolean,
    onMainItemClicked: ShortcutClickAction,
    onAddShortcutClicked: CustomizeClickAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.tracking_title),
                color = MaterialTheme.currentQuabetroColors.selectByTheme(primaryDark, white),
                style = AppTypography2.heading3,
            )
            // When shown, the button's label switches on isPro: add_shortcuts for pro users,
            // customize otherwise.
            if (showButton) {
                CustomizeButton(
                    isUnlocked = isPro,
                    onCustomizeClicked = onAddShortcutClicked,
                    stringResId = if (isPro) R.string.add_shortcuts else R.string.customize,
                )
            }
        }
        // The four entries are fixed, and SpaceBetween spreads them over the full width. Each
        // onClick passes that entry's INSTANCE, a MainMenuItem, to the ShortcutClickAction, whose
        // non-zero branch casts its argument to MainMenuItem.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            MainMenuButton(
                item = FoodItem.INSTANCE,
                isPro = isPro,
                onClick = { onMainItemClicked(FoodItem.INSTANCE) },
            )
            MainMenuButton(
                item = RestaurantItem.INSTANCE,
                isPro = isPro,
                onClick = { onMainItemClicked(RestaurantItem.INSTANCE) },
            )
            MainMenuButton(
                item = WeightItem.INSTANCE,
                isPro = isPro,
                onClick = { onMainItemClicked(WeightItem.INSTANCE) },
            )
            MainMenuButton(
                item = ChecksItem.INSTANCE,
                isPro = isPro,
                onClick = { onMainItemClicked(ChecksItem.INSTANCE) },
            )
        }
    }
}
