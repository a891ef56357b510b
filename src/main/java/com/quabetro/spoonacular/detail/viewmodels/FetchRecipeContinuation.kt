/*
 * Fetches a recipe by id through the view model's repository and publishes it to recipeFlow, which
 * the detail screen observes. Failures are not rethrown. They are logged, turned into a message by
 * ErrorHandler and sent on the events channel.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.exception.ErrorHandler
import logging.Logger2

class FetchRecipeContinuation(
    private val model: SpoonacularDetailProdViewModel,
    private val id: String
) {
    suspend fun run() {
        val flow = model.recipeFlow
        try {
            val result = model.spoonacularRepository.fetchRecipe(id, true)
            // Keep the amount of the recipe already shown.
            val value = model.recipeFlow.value
            if (value != null) {
                result.amount = value.amount
            }
            flow.value = result
        } catch (e: Exception) {
            Logger2.error(e)
            val error = ErrorHandler.handleException(e)
            val message = error.errorMessage ?: error.localizedMessage
            // events is a rendezvous channel, so send suspends until a collector of eventFlow
            // takes the message. The !! throws if both errorMessage and localizedMessage are null.
            model.events.send(message!!)
        }
    }
}
