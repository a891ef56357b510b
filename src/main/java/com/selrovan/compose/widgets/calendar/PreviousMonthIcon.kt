/*
 * Draws the back-month icon in a row, built like the forward icon but with the same right-pointing
 * drawable turned half a turn to face left.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R

/**
 * tintColor colours both the circular ring and the arrow.
 */
class PreviousMonthIcon(val tintColor: Color) {
    @Composable
    fun RowScope.Content() {
        // The right-pointing icon is turned around to point left.
        val modifier = Modifier
            .size(40.dp)
            .border(1.dp, tintColor, CircleShape)
            .padding(8.dp)
            .rotate(180f)

        // Because rotate comes after padding, it pivots on the centre of the inner 24 dp area, so
        // the turned arrow stays centred in the ring and the ring itself is left as drawn.
        Image(
            modifier = modifier,
            painter = painterResource(id = R.drawable.ic_pointer_right),
            contentDescription = "Previous Month",
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}
