/*
 * Holds a plus icon as a composable lambda with a RowScope receiver, tinted outline gray.
 */
package com.selrovan.tracker.watertracker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.tracker.R
import theme2.ThemeDefaults.outlineGray

/**
 * Size 24.dp comes before 5.dp padding, so the icon is drawn within 14.dp inside a 24.dp box.
 */
internal val IncrementWaterButton: @Composable RowScope.() -> Unit = {
    val modifier = Modifier
        .size(24.dp)
        .padding(5.dp)
    Image(
        painterResource(R.drawable.vec_icon_plus),
        contentDescription = "increment water track",
        modifier = modifier,
        colorFilter = ColorFilter.tint(outlineGray)
    )
}
