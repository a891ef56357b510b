/*
 * Renders one difficulty option's localized title, centered across its button, in white when it
 * equals the selected difficulty and in the theme's primary text color otherwise.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

class DifficultyButtonLabel(
  private val difficulty: Difficulty,
  private val selectedDifficulty: Difficulty,
) {
  @Composable
  operator fun invoke(
    scope: RowScope,
  ) {
    // fillMaxWidth followed by wrapContentWidth takes the whole width and then centers the
    // narrower text inside it.
    Text(
      stringResource(difficulty.title),
      modifier = Modifier.fillMaxWidth().wrapContentWidth(),
      color = when {
        // White stands out against the filled background that DifficultySelector paints behind the
        // selected button.
        selectedDifficulty == difficulty -> ThemeDefaults.white
        else -> MaterialTheme.currentQuabetroColors.primaryTextColor
      },
      style = AppTypography2.body2,
    )
  }
}
