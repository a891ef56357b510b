/*
 * Shows rating stars in a lazy list item, padded 20 dp horizontally; ratings go to the view
 * model's rate, and the stars are read-only while the view state reports isPro.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.foodrecipes.RatingStars

@Composable
fun LazyItemScope.RecipeDetailItemContent(
  viewModel: RecipeDetailViewModel,
  state: State<RecipeDetailViewState>,
) {
  RatingStars(
    modifier = Modifier.padding(horizontal = 20.dp),
    readOnly = state.value.isPro,
    didRate = viewModel::rate,
  )
}
