/*
 * Chooses one of two favorite coroutines by the recipe's current isFavorite flag, runs it on the
 * IO dispatcher, then replaces that recipe in the view model's featured, breakfast, lunch and
 * dinner lists. Any exception is passed through ErrorHandler, logged and emitted to the view
 * model's events flow as text.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.business.repository.FavoriteRecipeCoroutine
import com.evdanor.itb.business.repository.FavoriteSpoonacularRecipeCoroutine
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class ToggleFavoriteRecipeAction(
    private val recipe: SpoonacularRecipe,
    private val viewModel: ObroRexProdViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        try {
            // The repository call completes before any list update, so a failure in it leaves all
            // four lists unchanged.
            if (recipe.isFavorite) {
                withContext(Dispatchers.IO, FavoriteRecipeCoroutine(viewModel.spoonacularRepository as RecipeRepository, recipe, userId))
            } else {
                withContext(Dispatchers.IO, FavoriteSpoonacularRecipeCoroutine(viewModel.spoonacularRepository as RecipeRepository, recipe, userId))
            }
            // Update the toggled recipe in every displayed list
            viewModel.replaceRecipe(recipe, viewModel._featuredRecipes)
            viewModel.replaceRecipe(recipe, viewModel._breakfastRecipes)
            viewModel.replaceRecipe(recipe, viewModel._lunchRecipes)
            viewModel.replaceRecipe(recipe, viewModel._dinnerRecipes)
        } catch (e: Exception) {
            val apiException = ErrorHandler.handleException(e)
            Logger.error(apiException)
            // Message fallback: the handler's errorMessage, else its localizedMessage, else the
            // original exception's toString.
            viewModel.eventsFlow.emit(apiException.errorMessage ?: apiException.localizedMessage ?: e.toString())
        }
    }
}
