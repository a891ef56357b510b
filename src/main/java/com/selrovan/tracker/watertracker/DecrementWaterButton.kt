/*
 * Holds a minus icon as a composable lambda with a RowScope receiver, for placing inside a Row.
 */
package com.selrovan.tracker.watertracker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selrovan.tracker.R

/**
 * Draws at the painter's own size, with no modifier or tint.
 */
internal val DecrementWaterButton: @Composable RowScope.() -> Unit = {
    Image(painterResource(R.drawable.ic_minus), contentDescription = "decrement water track")
}
