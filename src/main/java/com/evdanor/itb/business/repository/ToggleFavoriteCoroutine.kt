/*
 * Toggles a recipe's favorite status on the server and then flips the local flag. It picks add or
 * remove from the current flag, pipes the response through the save mapper, and suspends until
 * that chain finishes.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.rx2.await

class ToggleFavoriteCoroutine(
    private val repository: FoodRepository,
    private val recipe: Recipe
) {
    suspend operator fun invoke() {
        val isFavorite = recipe.isFavorite
        val request = if (!isFavorite) {
            repository.requestManager.api.addFavorite(recipe.id, "2")
        } else {
            repository.requestManager.api.removeFavorite(recipe.id, "2")
        }
        // The response is flat-mapped through the recipe save mapper, so the local flag only flips
        // after that follow-up step also succeeds.
        val single = request.flatMap(
            RxLambdaAdapter(
                RecipeSaveMapper(
                    recipe,
                    0
                ),
                11
            ) as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>
        )

        // If either step fails, await throws here and the flip below is skipped, so the flag keeps
        // its old value.
        single.await()
        // the request succeeded, so flip the local flag
        recipe.isFavorite = !recipe.isFavorite
    }
}
