/*
 * Draws the thin close glyph from drawable resources, recoloured to the given tint.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.quabetro.streaks.R

@Composable
internal fun RowScope.CloseIcon(tint: Color) {
  // ColorFilter.tint replaces the drawable's own colours with tint, so callers choose the icon
  // colour; it has no click handling of its own, so the enclosing caller must supply that.
  Image(
    painterResource(R.drawable.ic_close_thin),
    contentDescription = "close button",
    modifier = Modifier,
    colorFilter = ColorFilter.tint(tint),
  )
}
