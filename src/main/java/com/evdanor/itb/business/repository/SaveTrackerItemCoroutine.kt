/*
 * Saves a food tracker entry from a coroutine by suspending on the repository's Rx save until it
 * finishes. An Rx error is rethrown as an exception.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class SaveTrackerItemCoroutine(
    private val repository: TrackerRepository,
    private val item: TrackerItem,
    private val food: Food,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments go in the order food, then item.
        repository.saveFoodTrackerItem(food, item).await()
    }
}
