/*
 * Draws a decorative search icon at the centre-right of the enclosing Box, 10 dp in from the edge
 * and tinted accentLight. It has no click handling.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.ThemeDefaults

@Composable
private fun BoxScope.SearchIconContent() {
    // Alignment uses BoxScope.align, so this can only be called from a Box's content.
    Image(
        painter = painterResource(id = R.drawable.ic_search_blue),
        contentDescription = "Search Icon",
        modifier =
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp),
        colorFilter = ColorFilter.tint(color = ThemeDefaults.accentLight),
    )
}
