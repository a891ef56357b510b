/*
 * Draws a trash-can icon tinted white for a delete action. As a BoxScope extension it can use
 * align, which pins the icon to the vertical centre of the box's end edge.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults

object SwipeDeleteIconContent {
    @Composable
    fun BoxScope.invoke() {
        // Padding is applied before size, so the 30dp icon sits 30dp in from the end edge.
        val modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 30.dp)
            .size(30.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_trash_can),
            contentDescription = "Delete Instruction",
            modifier = modifier,
            colorFilter = ColorFilter.tint(ThemeDefaults.white)
        )
    }
}
