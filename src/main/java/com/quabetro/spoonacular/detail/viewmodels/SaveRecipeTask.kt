/*
 * Saves the recipe's favorite state for the user on the IO dispatcher, choosing the repository
 * call by isFavorite. Failures are logged, mapped by ErrorHandler and sent as text on events
 * instead of being rethrown.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

internal suspend fun SpoonacularDetailProdViewModel.saveRecipe(
    recipe: SpoonacularRecipe,
    userId: String
) {
    try {
        if (recipe.isFavorite) {
            withContext(Dispatchers.IO) {
                spoonacularRepository.favoriteRecipe(recipe, userId)
            }
        } else {
            withContext(Dispatchers.IO) {
                spoonacularRepository.favoriteSpoonacularRecipe(recipe, userId)
            }
        }
    } catch (error: Exception) {
        Logger2.logError(error)
        val apiException = ErrorHandler.handleException(error)
        // Prefers the handler's error message, then its localized message, then the original
        // exception's string.
        events.send(apiException.errorMessage ?: apiException.localizedMessage ?: error.toString())
    }
    // Publish a fresh copy so collectors see the update even after a failure
    recipeFlow.value = recipe.copy()
}
