/*
 * When subscribed, writes the given TrackerItem through repository.trackerDao.insertItem, logs the
 * write and completes. Every kind first clears isSynced on the caller's own item object, changing
 * it in place; kind 0 also sets isDeleted, so the deletion is written with insertItem rather than
 * by removing anything. Kind 1 and every other kind do the same work.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import logging.Logger2

class TrackerItemWriter(
    @JvmField val trackerItem: TrackerItem,
    @JvmField val repository: TrackerRepository,
    @JvmField val kind: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                trackerItem.apply {
                    isDeleted = true
                    isSynced = false
                }
                repository.trackerDao.insertItem(trackerItem)
                Logger2.log("TrackerRepository :%s", "delete TrackerItem ToDb")
                emitter.onComplete()
            }
            1 -> {
                trackerItem.apply { isSynced = false }
                repository.trackerDao.insertItem(trackerItem)
                Logger2.log("TrackerRepository :%s", "saveTrackerItemToDb")
                emitter.onComplete()
            }
            else -> {
                trackerItem.apply { isSynced = false }
                repository.trackerDao.insertItem(trackerItem)
                Logger2.log("TrackerRepository :%s", "saveTrackerItemToDb")
                emitter.onComplete()
            }
        }
    }
}
