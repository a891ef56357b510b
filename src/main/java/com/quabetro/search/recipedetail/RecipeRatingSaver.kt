/*
 * Saves a user's rating of a recipe. The repository first derives properties from the rating, then
 * stores the recipe for the user, and the stored result replaces the model in the view state. A
 * RecipeRated event and a confirmation toast follow. Any exception along the way is handled,
 * logged and shown as a toast instead.
 */
package com.quabetro.search.recipedetail

import app.analytics2.EventBus2
import app.analytics2.RecipeRated
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.exception.ErrorHandler
import com.quabetro.search.R
import logging.Logger2
import recipemodel.RecipeDetailModel

internal class RecipeRatingSaver(
    private var recipe: Recipe,
    private val model: RecipeDetailProdViewModel,
    private val rate: Int,
    private val userId: String
) {
    suspend fun save() {
        try {
            // Each repository result overwrites recipe, so the save uses the rated properties and
            // the view state shows the saved copy.
            recipe = model.recipesRepository.loadRecipeProperties(recipe, rate)
            recipe = model.recipesRepository.saveRecipe(recipe, userId)

            val viewState = model.mutableViewState.value
            model.mutableViewState.value = viewState.copy(
                model = RecipeDetailModel(
                    recipe = recipe,
                    lossPlan = model.lossPlan,
                    shouldUseDecimals = model.shouldUseDecimals
                )
            )
            val event = RecipeRated(
                id = recipe.id,
                recipeName = recipe.name.orEmpty(),
                rating = rate
            )
            EventBus2.dispatchAll(event)
            model.resourceFetcher.showResourceToast(R.string.text_rating_saved)
        } catch (e: Exception) {
            val error = ErrorHandler.handleException(e)
            Logger2.logError(error)
            // The message falls back from the handled error's message to the exception's localized
            // message and then to its toString, so the toast always gets a non-null string.
            val message: String = error.errorMessage ?: e.localizedMessage ?: e.toString()
            model.resourceFetcher.showToast(message)
        }
    }
}
