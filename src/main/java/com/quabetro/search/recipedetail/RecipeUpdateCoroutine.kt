/*
 * Toggles a recipe's favorite flag through the repository on the IO dispatcher. It then puts the
 * recipe back into the UI state and sends a RecipeFavorited analytics event when the recipe now
 * reads as a favorite. The two try blocks keep the steps in order: a failed toggle returns early,
 * so the UI is never updated for it. Failures in either phase go through handleError, which logs
 * them and shows a toast.
 */
package com.quabetro.search.recipedetail

import app.analytics2.EventBus2
import app.analytics2.RecipeFavorited
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import recipemodel.RecipeDetailModel

internal class RecipeUpdateCoroutine(
    private val model: RecipeDetailProdViewModel,
    private val recipe: Recipe,
) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                model.recipesRepository.toggleFavoriteRecipe(recipe)
            }
        } catch (e: Exception) {
            handleError(e)
            return
        }
        try {
            // The lambda's receiver is the UI state, so model is qualified with
            // this@RecipeUpdateCoroutine to reach the view model rather than the state's own model
            // property.
            model.updateUiState {
                copy(
                    model = RecipeDetailModel(
                        recipe = recipe.copy(),
                        lossPlan = this@RecipeUpdateCoroutine.model.lossPlan,
                        shouldUseDecimals = this@RecipeUpdateCoroutine.model.shouldUseDecimals
                    )
                )
            }

            // Checked after the toggle call, so the event is sent only when the recipe is a
            // favorite at this point.
            if (recipe.isFavorite) {
                EventBus2.dispatchAll(
                    RecipeFavorited(
                        id = recipe.id,
                        recipeName = recipe.name ?: "",
                        method = "Details"
                    )
                )
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun handleError(e: Exception) {
        val apiException: ApiException = ErrorHandler.handleException(e)
        Logger2.logError(e)
        // If both the mapped message and the localized message are null, checkNotNull throws
        // IllegalStateException out of the catch block.
        model.resourceFetcher.showToast(checkNotNull(apiException.errorMessage ?: e.localizedMessage))
    }
}
