/*
 * Builds the difficulty section of a lazy list, which is an uppercase title above a
 * DifficultySelector row. The row reads the current difficulty from CreateRecipeState, and clicks
 * go to a CreateRecipeFieldHandler built from the view model and the field code 6.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import java.util.Locale

class DifficultySectionContent(
  private val callbacks: CreateRecipeState,
  private val viewModel: CreateRecipeProdViewModel
) {
  @Composable
  operator fun invoke(
    item: LazyItemScope,
  ) {
    Column(
      Modifier.padding(horizontal = 20.dp),
      verticalArrangement = Arrangement.spacedBy(5.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Locale.ROOT keeps the uppercasing the same on every device locale, so rules such as the
      // Turkish dotted i do not change the title.
      Text(
        stringResource(R.string.difficulty_title)
          .uppercase(Locale.ROOT),
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
        style = AppTypography2.subtitle1,
      )

      // A new handler is made on each recomposition, and the selector keys its remembered click
      // lambdas on it, so they are rebuilt whenever it compares unequal to the last one.
      DifficultySelector.DifficultyRow(
        selectedDifficulty = callbacks.difficulty,
        onDifficultyClicked = CreateRecipeFieldHandler(viewModel, 6),
      )
    }
  }
}
