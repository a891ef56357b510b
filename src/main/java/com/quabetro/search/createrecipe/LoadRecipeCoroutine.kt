package com.quabetro.search.createrecipe

suspend fun CreateRecipeFragment.loadRecipe() {
  // A null from saveRecipe ends here with no navigation.
  val recipe = viewModel.saveRecipe() ?: return
  CreateRecipeFragment.navigateByMode(this, recipe)
}
