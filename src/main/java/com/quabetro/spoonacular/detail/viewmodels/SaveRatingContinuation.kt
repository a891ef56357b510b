/*
 * Sends a rating for a recipe to the repository, which returns the new average. A copy of the
 * recipe with userRating and averageRating set then replaces recipeFlow's value, and a
 * confirmation string goes to events. Any exception is logged instead, and its message is sent on
 * events.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.exception.ErrorHandler
import com.quabetro.spoonacular.R
import logging.Logger2

class SaveRatingContinuation(
    private val model: SpoonacularDetailProdViewModel,
    private val recipe: SpoonacularRecipe,
    private val rating: Int
) {
    suspend fun run() {
        try {
            val avg = model.spoonacularRepository.fetchAverageRating(recipe.id, rating)
            val updated = recipe.copy()
            updated.userRating = rating.toDouble()
            updated.averageRating = avg
            model.recipeFlow.value = updated
            // The rating_saved text is looked up through resourceFetcher, and send suspends until
            // a collector of eventFlow receives it.
            model.events.send(model.resourceFetcher.getString(R.string.rating_saved))
        } catch (ex: Exception) {
            Logger2.error(ex)
            val error = ErrorHandler.handleException(ex)
            val message = error.errorMessage ?: error.localizedMessage
            model.events.send(message!!)
        }
    }
}
