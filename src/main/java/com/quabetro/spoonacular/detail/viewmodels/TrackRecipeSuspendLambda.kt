/*
 * Records a recipe against a tracker item for a detail view model and reports the outcome. invoke
 * runs the repository write, posts a confirmation to the view model's events channel, then
 * dispatches a FoodTracked analytics event; any exception on that path is logged, turned into a
 * message on the same channel, and rethrown.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import com.quabetro.spoonacular.R
import app.analytics2.EventBus2
import app.analytics2.FoodTracked
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal class TrackRecipeSuspendLambda(
    private val viewModel: SpoonacularDetailProdViewModel,
    private val trackerItem: TrackerItem,
    private val recipe: SpoonacularRecipe,
    private val user: User
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The cast sits inside the try, so a repository that is not a RecipeRepository fails with
        // ClassCastException and takes the error path.
        try {
            (viewModel.spoonacularRepository as RecipeRepository).trackRecipe(trackerItem, recipe)
            // Runs only after trackRecipe returns; a throw here or in the dispatch still reaches
            // the catch.
            viewModel.events.send(viewModel.resourceFetcher.getString(R.string.tracked))
            EventBus2.dispatchAll(
                FoodTracked(
                    spoonacularRecipe = recipe,
                    source = null,
                    method = null,
                    trackerItem = trackerItem,
                    foodCategory = null,
                    secondaryMetric = user.secondaryMetric
                )
            )
        } catch (e: Exception) {
            // Shows the failure message, then lets the exception propagate
            Logger.error(e)
            val apiException = ErrorHandler.handleException(e)
            // The text falls back from errorMessage to localizedMessage to e.toString(), so some
            // text is always sent.
            viewModel.events.send(
                apiException.errorMessage ?: apiException.localizedMessage ?: e.toString()
            )
            throw e
        }
    }
}
