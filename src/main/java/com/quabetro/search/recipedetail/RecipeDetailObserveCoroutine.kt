/*
 * Deletes the fragment's recipe through its view model, then switches to the main dispatcher to
 * log the fragment out.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.codeless.AppUtils

suspend fun observeRecipeDetail(
  fragment: RecipeDetailFragment,
) {
  val model = fragment.viewModel
  model.deleteRecipe()
  withContext(Dispatchers.Main) {
    AppUtils.logOutFragment(fragment)
  }
}
