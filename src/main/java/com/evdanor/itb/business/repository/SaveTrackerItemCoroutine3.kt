/*
 * Suspending save of one TrackerItem. The write runs in TrackerItemWriter as the body of a
 * Completable, and await subscribes to it, suspends until it completes and rethrows its error.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class SaveTrackerItemCoroutine3(
    private val repository: TrackerRepository,
    private val trackerItem: TrackerItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val completable = Completable.create(TrackerItemWriter(trackerItem, repository, 0))
        completable.await()
    }
}
