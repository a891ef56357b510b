/*
 * Defines a stateless slot lambda that draws a 30dp close icon tinted with the theme's on-primary
 * text colour.
 */
package com.selrovan.tracker.glp1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.tracker.R
import theme2.ThemeDefaults

/**
 * The RowScope receiver lets this be passed wherever a Row-scoped content lambda is expected, such
 * as a Material Button's content parameter.
 */
val CloseButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.vec_close_white),
        contentDescription = "Close button",
        modifier = Modifier.size(30.dp),
        colorFilter = ColorFilter.tint(ThemeDefaults.onPrimaryText)
    )
}
