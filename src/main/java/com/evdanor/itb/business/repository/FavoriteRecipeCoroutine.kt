package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/**
 * Sends the request for the recipe, then stores it locally as not favorited for [userId].
 */
internal suspend fun RecipeRepository.favoriteRecipe(recipe: SpoonacularRecipe, userId: String) {
    // The local write happens only if this call returns without throwing.
    api.removeFavoriteRecipe(recipe.id, "5")
    // also() changes and returns the same object, so the caller's recipe changes too.
    val favoriteRecipe = recipe.also {
        it.isFavorite = false
        it.userId = userId
    }
    spoonacularRecipeDao.insertArray(favoriteRecipe)
}
