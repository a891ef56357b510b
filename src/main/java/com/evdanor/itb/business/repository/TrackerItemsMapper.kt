/*
 * Index selects the step: index 0 turns a user and a raw list into an Observable list, and other
 * indexes save a TrackerItem list through the tracker DAO, returning true.
 */
package com.evdanor.itb.business.repository

import io.reactivex.Observable
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User

class TrackerItemsMapper(val receiver: TrackerRepository, val index: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when(index) {
        0 -> {
            val args = item as Pair<*, *>
            val user = args.first as User
            val data = args.second as List<*>
            // Nulls are dropped before mapping, and toList gathers every mapped element into one
            // list emitted once the source ends.
            Observable.fromIterable(data)
                    .filter { it !== null }
                    .map(TrackerItemMapper2(receiver, user, 1))
                    .toList()
                    .toObservable()
        }
        else -> {
            val tracker = item as List<TrackerItem>
            receiver.trackerDao.insertItems(tracker)
            true
        }
    }
}
