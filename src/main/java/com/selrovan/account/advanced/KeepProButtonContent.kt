/*
 * Draws the keep-pro label in white with the title4 style, in a centered 50 dp full-width slot. It
 * matches CancelButtonContent in everything but the string.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selrovan.account.R
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import theme2.AppTypography2

object KeepProButtonContent {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // Clipping first puts the 10 dp rounded corners on the whole 50 dp area. Because
        // wrapContent comes after fillMaxWidth, the text is centered rather than pinned to the
        // start.
        Text(
            stringResource(R.string.keep_pro),
            modifier = Modifier.clip(RoundedCornerShape(10.dp))
                .height(height = 50.dp)
                .fillMaxWidth()
                .wrapContentWidth()
                .wrapContentHeight(),
            color = ThemeDefaults.white,
            style = AppTypography2.title4
        )
    }
}
