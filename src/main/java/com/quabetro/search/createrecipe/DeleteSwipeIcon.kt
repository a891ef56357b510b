/*
 * Draws a white-tinted trash-can image, 30 dp square, at the vertical center of the start edge of
 * the Box whose scope the caller passes in.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults

object DeleteSwipeIcon {
  @Composable
  operator fun invoke(
    scope: BoxScope,
  ) {
    // align exists only inside BoxScope, so with(scope) builds it there; padding comes before
    // size, so the 30 dp inset lies outside the 30 dp image.
    Image(
      painter = painterResource(R.drawable.ic_trash_can),
      contentDescription = "Delete Instruction",
      modifier = with(scope) { Modifier.align(Alignment.CenterStart) }
        .then(Modifier.padding(start = 30.dp).size(30.dp)),
      colorFilter = ColorFilter.tint(ThemeDefaults.white),
    )
  }

}
