/*
 * Draws the close control as a fixed 44 dp image from a single drawable, and wraps it in a value
 * so it can be passed where a composable lambda is expected.
 */
package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R

/**
 * Needs a RowScope receiver, so it can only be called inside a Row, though it uses none of that
 * scope's members.
 */
@Composable
private fun RowScope.CloseMenuButton() {
    Image(
        painter = painterResource(id = R.drawable.img_big_plus_btn),
        contentDescription = "Close menu",
        modifier = Modifier
            .size(44.dp)
    )
}

/** CloseMenuButton as a value, as MainMenuComposables (Java) holds it. */
internal val CloseMenuButtonContent: @Composable RowScope.() -> Unit = { CloseMenuButton() }
