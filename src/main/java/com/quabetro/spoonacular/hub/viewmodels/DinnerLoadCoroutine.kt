/*
 * Fetches ten dinner recipes from the view model's repository into its dinner state; on failure,
 * logs the exception and posts a message on the view model's event flow.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import kotlinx.coroutines.CoroutineScope
import spoonacular.RecipeCategory

/**
 * Coroutine function that loads dinner recipes.
 */
class DinnerLoadCoroutine(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel._dinnerRecipes.value = viewModel.spoonacularRepository.fetchRecipesByType(
                RecipeCategory.DINNER,
                10,
            )
        } catch (e: Exception) {
            val exception = ErrorHandler.handleException(e)
            Logger2.log(e)
            // The handled error's own message is used first, with its localized message as the
            // fallback.
            viewModel.eventsFlow.emit(exception.errorMessage ?: exception.localizedMessage)
        }
    }
}
