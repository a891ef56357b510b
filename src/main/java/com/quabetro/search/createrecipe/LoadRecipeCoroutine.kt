/*
 * Saves the recipe and navigates only when saving returns one, otherwise it stops.
 */
package com.quabetro.search.createrecipe

suspend fun CreateRecipeFragment.loadRecipe() {
  val recipe = prodViewModel.saveRecipe() ?: return
  CreateRecipeFragment.navigateByMode(this, recipe)
}
