/*
 * Draws the plus vector inside a Row, tinted with the caller's color so the one asset can follow
 * the surrounding theme.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.selrovan.mainmenu.R

@Composable
internal fun RowScope.AddShortcutIcon(
    iconTint: Color,
) {
    // No modifier is passed, so the image takes the drawable's intrinsic size.
    Image(
        painter = painterResource(id = R.drawable.vec_icon_plus),
        contentDescription = "Add shortcut button",
        colorFilter = ColorFilter.tint(color = iconTint),
    )
}
