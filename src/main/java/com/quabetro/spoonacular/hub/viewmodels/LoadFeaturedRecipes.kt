/*
 * Loads 21 featured recipes into the view model; the loading flag is raised only while the list is
 * still empty, and a failure clears the list and sets the error flag.
 */
package com.quabetro.spoonacular.hub.viewmodels

import di.Logger2
import spoonacular.RecipeCategory

internal suspend fun ObroRexProdViewModel.loadFeaturedRecipes() {
    loadingFlowReference.value = _featuredRecipes.value.isEmpty()

    try {
        _featuredRecipes.value =
            spoonacularRepository.fetchRecipesByType(RecipeCategory.FEATURED, 21)
    } catch (e: Exception) {
        Logger2.error(e)

        _error.value = true

        // With _error set, the empty list keeps trendingFlow false.
        _featuredRecipes.value = listOf()
    } finally {
        loadingFlowReference.value = false
    }
}
