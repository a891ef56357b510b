/*
 * Records a food search in history for a user. The newest entry with the same user, type 2 and
 * name gets a fresh updatedDate; if the lookup or that update throws, a new FOOD entry is
 * inserted.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.enums.ItemType
import app.db.dao.SearchHistoryDao_Impl
import app.db.dao.SearchHistoryQuery
import org.joda.time.DateTime

class SearchHistoryUpdateCoroutine(
    private val owner: FoodRepository,
    private val userId: String?,
    private val query: String?
) {

    suspend fun run() {
        // Refreshes the latest matching entry; records a new one when the lookup fails
        try {
            val historyDao = owner.historyDao
            val userId = userId
            val query = query
            // Bind index 1 is the user id and index 2 is the name; a null value binds SQL NULL,
            // which "=" never matches.
            val roomQuery =
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM SearchHistory WHERE SearchHistory.userId = ? AND SearchHistory.type = 2 AND SearchHistory.name = ? ORDER BY SearchHistory.updatedDate DESC LIMIT 1",
                    2
                )
            if (userId == null) {
                roomQuery.bindNull(1)
            } else {
                roomQuery.bindString(1, userId)
            }
            if (query == null) {
                roomQuery.bindNull(2)
            } else {
                roomQuery.bindString(2, query)
            }
            val historys = arrayOfNulls<SearchHistory>(1)
            val history =
                RxRoom.createSingle(SearchHistoryQuery(historyDao as SearchHistoryDao_Impl, roomQuery, 5)).blockingGet() as SearchHistory
            history.updatedDate = DateTime.now()
            historys[0] = history
            owner.historyDao.insert(*historys)
        } catch (e: Exception) {
            // Any Exception in the try block, including one from the first insert, leads to a new
            // entry being written.
            di.Logger2.logError(e)
            val historys = arrayOfNulls<SearchHistory>(1)
            // The new entry keeps userId and query as given (a null query included).
            val history = SearchHistory(userId!!)
            history.type = ItemType.FOOD
            history.name = query
            history.updatedDate = DateTime.now()
            historys[0] = history
            owner.historyDao.insert(*historys)
        }
    }
}
