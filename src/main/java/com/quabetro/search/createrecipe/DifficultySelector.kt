/*
 * Lays out a rounded 50 dp pill with one button per Difficulty entry, in declaration order. The
 * selected entry gets a filled background, while the others stay transparent. Each button reports
 * its own difficulty through onDifficultyClicked and takes its label from DifficultyButtonLabel.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

object DifficultySelector {
  @Composable
  fun DifficultyRow(
    modifier: Modifier = Modifier,
    selectedDifficulty: Difficulty,
    onDifficultyClicked: (Difficulty) -> Unit,
  ) {
    Row(
      modifier.clip(RoundedCornerShape(25.dp))
        .height(50.dp)
        .background(MaterialTheme.currentQuabetroColors.componentBackground),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Each button has weight 1f, so n entries split the width evenly, for example four entries
      // take a quarter each. The remember keys on difficulty and callback keep the click lambda
      // stable until either one changes.
      Difficulty.entries
        .forEach { difficulty ->
          Button(
            onClick = remember(difficulty, onDifficultyClicked) {
              { onDifficultyClicked(difficulty) }
            },
            modifier = Modifier.clip(RoundedCornerShape(17.dp))
              .weight(1f)
              .height(34.dp)
              .background(
                when {
                  // Fill comes from the background modifier, and the button's own colors stay
                  // transparent, so the 17 dp clipped shape shows through.
                  difficulty == selectedDifficulty -> when (difficulty) {
                    // NONE takes the primary color picked between its light and dark variants, and
                    // every other level shares the single button background.
                    Difficulty.NONE -> MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.darkPrimary)
                    else -> ThemeDefaults.buttonBackground
                  }
                  else -> Color.Transparent
                }
              ),
            elevation = ButtonDefaults.elevation(0.dp),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = { DifficultyButtonLabel(difficulty, selectedDifficulty)(this) },
          )
        }
    }
  }
}
