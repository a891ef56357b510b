package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe

class ToggleFavoriteCoroutine(
    private val repository: FoodRepository,
    private val recipe: Recipe
) {
    suspend operator fun invoke() {
        // The flag is read before the request, so it picks the call. It is flipped only
        // afterwards.
        val isFavorite = recipe.isFavorite
        val request = if (!isFavorite) {
            repository.requestManager.api.addFavorite(recipe.id, "2")
        } else {
            repository.requestManager.api.removeFavorite(recipe.id, "2")
        }
        val single = io.reactivex.internal.operators.single.f_2(
            request,
            RxLambdaAdapter(
                RecipeSaveMapper(
                    recipe,
                    0
                ),
                11
            ),
            0
        )

        // If this throws, the flip below is skipped and the flag keeps its old value.
        eh.b_2.f(single)
        // the request succeeded, so flip the local flag
        recipe.isFavorite = !recipe.isFavorite
    }
}
