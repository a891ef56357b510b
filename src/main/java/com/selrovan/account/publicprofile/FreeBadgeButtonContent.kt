/*
 * Fills a button's row with a centred label followed by a forward-pointing arrow. It is called as
 * an operator extension on RowScope.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import theme2.AppTypography2
import theme2.currentQuabetroColors
import com.selrovan.account.R

internal object FreeBadgeButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // A full-width Row is nested inside the caller's RowScope. This lets the text and icon
        // centre as a pair across the whole button instead of following the outer row's
        // arrangement.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Order you FREE Badge",
                color = MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
                style = AppTypography2.label4
            )
            // The back-arrow drawable is rotated 180 degrees to point forward. It is tinted with
            // the same primary title colour as the text so both match the button theme.
            Image(
                painter = painterResource(id = R.drawable.vec_arrow_back),
                contentDescription = "Arrow",
                colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor),
                modifier = Modifier.rotate(180f)
            )
        }
    }
}
