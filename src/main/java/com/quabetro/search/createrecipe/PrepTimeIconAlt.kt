package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.currentQuabetroColors

@Composable
private fun PrepTimeIconAlt() {
    // The theme's iconColor replaces the drawable's own colours, so the icon follows the current
    // theme at a fixed 20.dp.
    Image(
        painter = painterResource(R.drawable.ic_clock_on),
        contentDescription = "Prep Time",
        modifier = Modifier.size(20.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.iconColor)
    )
}
