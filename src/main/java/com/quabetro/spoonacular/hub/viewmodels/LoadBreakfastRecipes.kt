package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import spoonacular.RecipeCategory

internal suspend fun ObroRexProdViewModel.loadBreakfastRecipes() {
    try {
        _breakfastRecipes.value =
            spoonacularRepository.fetchRecipesByType(RecipeCategory.BREAKFAST, 10)
    } catch (e: Exception) {
        val ex = ErrorHandler.handleException(e)
        Logger2.error(e)

        // On failure the previous breakfast list is kept. If both messages are null, the exception text is emitted.
        eventsFlow.emit(ex.errorMessage ?: ex.localizedMessage ?: e.toString())
    }
}
