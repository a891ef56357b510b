package com.quabetro.search.recipedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The detail screen's content: `recipeDetailScreen` (the recipe's list over the flow's action bar), with the two back
 * actions and the ingredient click that the Java form of this lambda, `RecipeDetailScreenContent`, hands it.
 */
@Composable
fun RecipeDetailFragment.recipeDetailBottomBar() {
    RecipeDetailScreenContent(this).invoke(currentComposer, 0)
}
