/*
 * Draws a pill-shaped button body: a box with a left-to-right amber-to-blue gradient, at least
 * 50dp tall, holding a centred white label. Callers supply the outer modifier and invoke it with a
 * RowScope.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

class GradientButtonContent(val modifier: Modifier, val label: String) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        val brush = Brush.horizontalGradient(
            listOf(ThemeDefaults.warningAmber, ThemeDefaults.infoBlue)
        )
        // The background comes before heightIn and padding, so the gradient fills the whole padded
        // box. The 25dp corner radius is half the 50dp minimum height, which gives fully round
        // ends at that height.
        Box(
            modifier = modifier
                .background(brush, RoundedCornerShape(25.dp))
                .heightIn(min = 50.dp)
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = ThemeDefaults.white,
                style = AppTypography2.title4
            )
        }
    }

}
