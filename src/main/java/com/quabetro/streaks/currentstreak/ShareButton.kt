/*
 * Builds the label-and-icon content of the share button: the word SHARE, an 8-unit gap, then the
 * share icon, both in the theme's primary text colour.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.quabetro.streaks.R
import com.selrovan.compose.widgets.spacerWidth
import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * Holds no click handler; the tap is handled by whatever button wraps this content, as
 * roundedContentButton does in showStreakScreen.
 */
@Composable
internal fun ShareButton() {
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = "SHARE",
      color = MaterialTheme.currentQuabetroColors.primaryTextColor,
      style = AppTypography2.label4,
    )

    spacerWidth(8.0)
    // The tint makes the icon follow the text colour across themes.
    Image(
      painterResource(R.drawable.ic_share),
      contentDescription = "Share button",
      colorFilter = ColorFilter.tint(color = MaterialTheme.currentQuabetroColors.primaryTextColor),
    )
  }
}

/** ShareButton as a value, as CurrentStreakComposables (Java) holds it. */
internal val ShareButtonContent: @Composable () -> Unit = { ShareButton() }
