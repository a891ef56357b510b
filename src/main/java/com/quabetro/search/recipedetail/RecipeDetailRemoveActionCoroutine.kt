/*
 * Updates the view model's recipe, then runs the completion callback.
 */
package com.quabetro.search.recipedetail

suspend fun recipeDetailRemoveAction(
  model: RecipeDetailViewModel,
  onRemoveActionDone: () -> Unit,
) {
  model.updateRecipe()
  onRemoveActionDone()
}
