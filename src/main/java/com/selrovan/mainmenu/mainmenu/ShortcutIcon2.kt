package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import com.selrovan.mainmenu.shortcutselector.ShortcutItemMapper
import theme2.currentQuabetroColors

/** Button content that shows the shortcut's icon on a rounded tile. */
fun ShortcutIcon(item: ShortcutItem): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(ShortcutItemMapper.iconResId(item)),
        contentDescription = "Shortcut ${item.title} image",
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = MaterialTheme.currentQuabetroColors.componentBackground)
            .padding(7.dp)
            .size(26.dp),
        colorFilter = ShortcutItemMapper.tintColor(item)?.let { tint -> ColorFilter.tint(colorResource(tint)) },
        contentScale = ContentScale.Inside
    )
}
