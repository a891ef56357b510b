package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the request for the recipe, then stores it locally as not favorited for [userId].
 */
internal suspend fun RecipeRepository.unfavoriteRecipe(recipe: SpoonacularRecipe, userId: String) {
    // The local write happens only if this call returns without throwing.
    api.removeFavoriteRecipe(recipe.id, "5")
    // also() changes and returns the same object, so the caller's recipe changes too.
    val favoriteRecipe = recipe.also {
        it.isFavorite = false
        it.userId = userId
    }
    spoonacularRecipeDao.insertArray(favoriteRecipe)
}

/** The hub's un-favourite step as a block for withContext: [favoriteRecipe] for [userId]. */
class FavoriteRecipeCoroutine(
    private val repository: RecipeRepository,
    private val recipe: SpoonacularRecipe,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.favoriteRecipe(recipe, userId)
}
