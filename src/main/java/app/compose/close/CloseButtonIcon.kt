/*
 * Provides a composable close icon that draws the thin close drawable, scaled to fit its bounds
 * and tinted with the current theme's icon color.
 */
package app.compose.close

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.quabetro.streaks.R
import theme2.currentQuabetroColors

/**
 * The RowScope receiver means this lambda can only be invoked inside a row scope, such as a
 * Material button's content slot.
 */
val CloseButtonIcon: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_thin),
        contentDescription = "Close button",
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.iconColor)
    )
}
