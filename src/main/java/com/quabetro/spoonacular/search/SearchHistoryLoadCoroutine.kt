/*
 * Builds a search UI state and emits it on _recipes, either from a given result list or, when none
 * is given, from the user's history. A non-null list gives EmptyState or Recipes. Null loads both
 * histories and gives EmptyNoHistory or EmptyWithHistory. Non-empty outcomes also replace
 * recipeList with the recipes shown.
 */
package com.quabetro.spoonacular.search

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import recipemodel.RecipeUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun SearchProdViewModel.`searchHistoryLoadCoroutine`(recipes: List<SpoonacularRecipe>?) {
    // Null and empty mean different things here: an empty list is a search that found nothing,
    // while null means no search was run.
    val state = if (recipes != null) {
        if (recipes.isEmpty()) {
            EmptyState
        } else {
            recipeList = ArrayList(recipes)
            Recipes(
                recipes.mapIndexed { _, recipe ->
                    RecipeUiModel(recipe, getUserLossPlan(), usesDecimals())
                },
                loadingNext = false
            )
        }
    } else {
        // No search results given: fall back to the user's search history
        val spoonacularRecipes =
            userProvider.currentUser()?.id?.let {
                // Both loaders block on blockingGet, so they are moved to the IO dispatcher.
                withContext(Dispatchers.IO) {
                    loadProductSearchHistory(it)
                }
            } ?: emptyList()
        val spoonacularSearch =
            userProvider.currentUser()?.id?.let {
                withContext(Dispatchers.IO) {
                    loadRecipeSearchHistory(it)
                }
            } ?: emptyList()
        if (spoonacularRecipes.isEmpty() && spoonacularSearch.isEmpty()) {
            EmptyNoHistory()
        } else {
            // Each history entry costs one getRecipeById call, and these calls run outside the IO
            // block.
            val historyRecipes = spoonacularSearch.map {
                spoonacularRepository.getRecipeById(it.recipeId, true)
            }
            recipeList = ArrayList(historyRecipes)
            EmptyWithHistory(
                spoonacularRecipes.map { it.name.orEmpty() },
                historyRecipes.mapIndexed { _, recipe ->
                    RecipeUiModel(recipe, getUserLossPlan(), usesDecimals())
                }
            )
        }
    }
    _recipes.emit(state)
}
