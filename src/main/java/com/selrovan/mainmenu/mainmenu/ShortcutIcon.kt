/*
 * Draws a main menu item's icon as a 30 dp image inside 20 dp padding, so each tile is 70 dp
 * square. An inactive RestaurantItem shows the plan icon from AppUtils in gray inside a gray 8 dp
 * rounded outline; every other case shows the item's own icon tinted white on the item's color.
 */
package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults
import app.util4.AppUtils

@Composable
fun RowScope.ShortcutIcon(
    isActive: Boolean,
    item: MainMenuItem,
) {
    if (!isActive && item is RestaurantItem) {
        val outlineGray = ThemeDefaults.outlineGray
        // border comes before padding in the chain, so the outline wraps the whole 70 dp tile
        // rather than only the 30 dp icon.
        Image(
            painter = painterResource(id = AppUtils.getPlanIcon(item)),
            contentDescription = "Main Item Image",
            modifier =
                Modifier
                    .border(
                        width = 1.dp,
                        color = outlineGray,
                        shape = RoundedCornerShape(8.dp),
                    ).padding(20.dp)
                    .size(30.dp),
            colorFilter = ColorFilter.tint(outlineGray),
        )
    } else {
        // background is given no shape, so this tile is a plain square, unlike the rounded gray
        // outline above.
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = "Main Item Image",
            modifier =
                Modifier
                    .background(
                        color = colorResource(id = item.colorRes),
                    ).padding(20.dp)
                    .size(30.dp),
            colorFilter = ColorFilter.tint(ThemeDefaults.white),
        )
    }
}
