/*
 * Marks a Spoonacular recipe as a favorite on the server, then stores it locally as a favorite
 * owned by the given user.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.CoroutineScope

class FavoriteSpoonacularRecipeCoroutine(
    private val repository: RecipeRepository,
    private val spoonacular: SpoonacularRecipe,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.api.addFavoriteRecipe(spoonacular.id, "5")
        // This is the same object as the constructor argument, so the flag changes reach the
        // caller. If the API call throws, nothing is changed or inserted.
        val recipe = spoonacular
        recipe.isFavorite = true
        recipe.userId = userId
        repository.spoonacularRecipeDao.insertArray(recipe)
    }
}
