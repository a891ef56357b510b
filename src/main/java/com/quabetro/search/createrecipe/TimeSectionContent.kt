/*
 * Builds the time section of a lazy list, which is a title2-styled heading above a titledSection
 * holding TimeRowsContent. It passes both SheetTypeSelectAction values and CreateRecipeState
 * through unchanged and reads none of them itself.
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
import app.forms.titledSection
import theme2.AppTypography2
import theme2.currentQuabetroColors

class TimeSectionContent(
  private val recipeState: SheetTypeSelectAction,
  private val callbacks: CreateRecipeState,
  private val timeState: SheetTypeSelectAction,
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
      Text(
        stringResource(R.string.time_title),
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
        style = AppTypography2.title2,
      )

      // The heading is already drawn by the Text above, so titledSection receives an empty title.
      titledSection(
        title = "",
        content = { TimeRowsContent(recipeState, callbacks, timeState) },
      )
    }
  }
}
