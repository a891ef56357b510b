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
import theme2.ThemeDefaults

@Composable
internal fun ServesIconContent() {
    // Tinted with the onPrimaryText colour (ThemeDefaults': the theme's colours hold none of that name)
    // instead of the drawable's colours.
    Image(
        painter = painterResource(id = R.drawable.ic_cutlery),
        contentDescription = "Serves Icon",
        modifier = Modifier.size(20.dp),
        colorFilter = ColorFilter.tint(ThemeDefaults.onPrimaryText)
    )
}
