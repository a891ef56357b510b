/*
 * Draws an upsell row with a title at the start and, at the far end, a white rounded pill holding
 * a lock icon and a label, both tinted amber. The RowScope extension does the drawing. The object
 * of the same name wraps it, so a caller holding a RowScope as a plain argument can invoke it like
 * a function.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun RowScope.UnlockButtonContent() {
    // Filling the full width with SpaceBetween puts the title and the pill at opposite ends.
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            text = "Unlock all features",
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.title2,
        )
        // RoundedCornerShape(20) rounds by 20 percent of the shorter side, which is about 5.6 dp
        // at 28 dp tall. Clipping before the background makes the white fill take the rounded
        // shape, and padding after it keeps the fill under the padding.
        Row(
            modifier = Modifier.Companion
                .height(28.dp)
                .clip(RoundedCornerShape(20))
                .background(ThemeDefaults.white)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // The tint replaces the icon's own colors with amber, matching the label beside it.
            Image(
                painter = painterResource(R.drawable.ic_lock_new_negative),
                contentDescription = "Unlock all features",
                colorFilter = ColorFilter.Companion.tint(ThemeDefaults.warningAmber),
            )
            Text(
                text = stringResource(R.string.discover_pro_title),
                color = ThemeDefaults.warningAmber,
                style = AppTypography2.button2,
            )
        }
    }
}

/**
 * The unlock button's row content as the object `UnlockButtonComposables` hands to `composableLambdaInstance`, as the
 * other holders' contents stand (`ImageLoadingPlaceholder`).
 */
object UnlockButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // with(scope) makes the given scope the receiver so the extension can be called on it.
        with(scope) { UnlockButtonContent() }
    }
}
