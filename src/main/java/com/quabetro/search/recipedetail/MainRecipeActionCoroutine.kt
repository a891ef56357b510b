/*
 * Deletes the view model's recipe, then runs the completion callback.
 */
package com.quabetro.search.recipedetail

suspend fun mainRecipeAction(
  model: RecipeDetailViewModel,
  onMainActionDone: () -> Unit,
) {
  model.deleteRecipe()
  onMainActionDone()
}
