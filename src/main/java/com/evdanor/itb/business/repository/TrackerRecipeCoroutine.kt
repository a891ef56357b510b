/*
 * Suspends the caller until a tracker item and then its Spoonacular recipe have been handled by
 * two CallbackDispatcher2 sources, ids 6 and 7.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class TrackerRecipeCoroutine(
    private val repository: RecipeRepository,
    private val trackerItem: TrackerItem,
    private val spoonacular: SpoonacularRecipe,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Completable.create is lazy, so neither dispatcher runs until await subscribes. Because
        // andThen starts the recipe only after the tracker completes, a tracker failure skips the
        // recipe and is rethrown from await.
        val trackerCompletable = io.reactivex.Completable.create(
            CallbackDispatcher2(6, trackerItem, repository)
        )
        val recipeCompletable = io.reactivex.Completable.create(
            CallbackDispatcher2(7, spoonacular, repository)
        )
        // Save the tracker item first, then the recipe
        trackerCompletable.andThen(recipeCompletable).await()
    }
}
