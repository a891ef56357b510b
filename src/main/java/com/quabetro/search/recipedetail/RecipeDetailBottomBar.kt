package com.quabetro.search.recipedetail

import androidx.compose.runtime.Composable

/**
 * The detail screen's content: `recipeDetailScreen` (the recipe's list over the flow's action bar), with the two back
 * actions and the ingredient click that the Java form of this lambda, `RecipeDetailScreenContent`, hands it.
 */
@Composable
fun RecipeDetailFragment.recipeDetailBottomBar() = recipeDetailScreen(
    viewModel,
    RecipeDetailBackAction(this, 0),
    RecipeDetailBackAction(this, 1),
    RecipeDetailClickHandler(this, 0),
)
