/*
 * Saves a recipe for the given user through the repository. On success it shows a saved toast,
 * stores the recipe on the view model, and rebuilds the detail model, points label and nutrition
 * in the UI state. A failed sync returns before any of these steps. Failures in either phase are
 * logged and shown as a toast by handleError.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import com.quabetro.search.R
import logging.Logger2
import recipemodel.RecipeDetailModel

internal class SaveRecipeCoroutine(
    private val model: RecipeDetailProdViewModel,
    private val recipe: Recipe,
    private val user: User,
) {

    suspend operator fun invoke() {
        try {
            val userId = user.id
            model.recipesRepository.syncRecipe(recipe, userId)
        } catch (e: Exception) {
            handleError(e)
            return
        }
        try {
            model.resourceFetcher.showResourceToast(R.string.text_saved)
            model.recipe = recipe
            // The UI state is the lambda's receiver, so model is qualified with
            // this@SaveRecipeCoroutine to reach the view model instead of the state's model
            // property.
            model.updateUiState {
                copy(
                    model = RecipeDetailModel(
                        recipe = recipe,
                        lossPlan = this@SaveRecipeCoroutine.model.lossPlan,
                        shouldUseDecimals = this@SaveRecipeCoroutine.model.shouldUseDecimals
                    ),
                    trackPoints = this@SaveRecipeCoroutine.model.getPointsLabel(trackServingInfo),
                    nutrition = recipe.nutritionalInfo.times(trackServingInfo.servingQuantity)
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
