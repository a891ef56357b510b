/*
 * Draws the add icon as a 24dp image tinted with the theme's outline gray, with a fixed
 * accessibility description. Because invoke is an extension on RowScope, it can only be called
 * from inside a Row's content.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults

object AddIconContent {
    @Composable

    fun RowScope.invoke() {
        Image(
            painter = painterResource(id = R.drawable.bottom_bar_add),
            contentDescription = "Add Instruction",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray)
        )
    }
}
