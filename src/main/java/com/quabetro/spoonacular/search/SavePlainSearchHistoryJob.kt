/*
 * Records a typed search term on the IO dispatcher. The newest plain entry whose name matches the
 * title, ignoring case, gets a fresh updatedDate and is written back; otherwise a new PLAIN entry
 * is inserted.
 */
package com.quabetro.spoonacular.search

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.db.dao.SearchHistoryDao_Impl
import app.db.dao.SearchHistoryQuery
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.enums.ItemType2
import di.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

// Saves a plain search term to the search history
class SavePlainSearchHistoryJob(
    private val model: SearchProdViewModel,
    private val userId: String?,
    private val title: String?
) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // The cast sits outside the try, so a repository that is not a RecipeRepository throws
            // out of execute instead of reaching the fallback.
            val historyDao = (model.spoonacularRepository as RecipeRepository).historyDao
            try {
                // Two arguments, bound by 1-based position: userId first, title second.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM SearchHistory WHERE SearchHistory.userId = ? AND SearchHistory.type = 0 AND SearchHistory.name = ? COLLATE NOCASE ORDER BY SearchHistory.updatedDate DESC LIMIT 1",
                    2
                )
                // A null userId binds NULL, and userId = NULL matches no row in SQL, so that case
                // ends in the catch branch.
                if (userId == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, userId)
                }
                if (title == null) {
                    query.bindNull(2)
                } else {
                    query.bindString(2, title)
                }
                // Latest plain entry with this name; an empty result throws and falls back to a new entry
                val history: SearchHistory = RxRoom.createSingle(SearchHistoryQuery(historyDao as SearchHistoryDao_Impl, query, 3)).blockingGet() as SearchHistory

                // The new timestamp puts this row first under the updatedDate DESC ordering that
                // the lookup uses.
                history.updatedDate = DateTime.now()
                historyDao.insertAll(history)
            } catch (e: Exception) {
                Logger2.logError(e)
                val history = SearchHistory(userId.orEmpty())
                history.type = ItemType2.PLAIN
                history.name = title
                history.updatedDate = DateTime.now()
                historyDao.insertAll(history)
            }
        }
    }

}
