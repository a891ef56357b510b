/*
 * Marks one tracker item as unsynced and inserts it through the tracker DAO, with no logging.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.TrackerItem

class SaveTrackerItemCoroutine2(
    private val item: TrackerItem,
    private val owner: TrackerRepository
) {

    suspend fun run() {
        val items = arrayOfNulls<TrackerItem>(1)
        item.isSynced = false
        items[0] = item
        owner.trackerDao.insertItem(*items.requireNoNulls())
    }
}
