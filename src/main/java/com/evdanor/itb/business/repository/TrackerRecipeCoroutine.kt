package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Holds the tracker item and recipe that the repository saves when this block runs in a coroutine.
 */
class TrackerRecipeCoroutine(
    private val repository: MealPlanRepository,
    private val trackerItem: TrackerItem,
    private val spoonacular: SpoonacularRecipe,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trackerCompletable = io.reactivex.internal.operators.completable.d(
            RepositoryCompletableTask(6, trackerItem, repository),
            0
        )
        val recipeCompletable = io.reactivex.internal.operators.completable.d(
            RepositoryCompletableTask(7, spoonacular, repository),
            0
        )
        // Save the tracker item first, then the recipe
        io.reactivex.internal.operators.completable.b_2(trackerCompletable, recipeCompletable, 0).await()
    }
}
