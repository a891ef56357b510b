/*
 * Saves foods from a coroutine by running the mode-0 save Completable and blocking the calling
 * thread until it finishes. An error from it is rethrown here.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope

class SaveFoodsCoroutine(
    private val repository: FoodRepository,
    private val foods: List<Food>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Completable.create(SaveToDbCompletable(repository, foods, 0)).blockingAwait()
    }
}
