/*
 * Draws a full-width outlined pill button as a lazy-list item that shows AdvancedSettingsRow and
 * runs the caller's onClick directly. It has the same size and shape as ProfileActionButtonItem,
 * but its border color comes from the current theme colors.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

internal class ProfileButtonItem(val onClick: () -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        itemScope.run {
            // Read from LocalQuabetroColors on each composition, so a theme change recomposes the
            // item. selectByTheme chooses between the two colors, and the result is used only for
            // the border.
            val outlineColor = LocalQuabetroColors.current.selectByTheme(
                ThemeDefaults.buttonBackground, ThemeDefaults.white
            )
            // The 50.dp height with 25.dp corners gives a fully rounded pill, and the transparent
            // background leaves the border as the only outline.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(50.dp)
                    .border(1.dp, outlineColor, RoundedCornerShape(25f.dp)),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                shape = RoundedCornerShape(25f.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                ),
                content = { AdvancedSettingsRow(this) }
            )
        }
    }
}
