package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.MealPlan2
import io.reactivex.Single
import org.joda.time.DateTime

/** Diary entries (table `TrackerItem`). */
@Dao
interface TrackerItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(items: List<TrackerItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(vararg items: TrackerItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemAsync(item: TrackerItem)

    /** The latest non-deleted entry of the type in [start, end]; fails with EmptyResultSetException when none. */
    @Query("SELECT * from TrackerItem where TrackerItem.trackerDate >= ? AND TrackerItem.trackerDate <= ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType = ? AND TrackerItem.isDeleted = 0 ORDER BY TrackerItem.trackerDate DESC LIMIT 1")
    fun streamLatestItem(start: DateTime?, end: DateTime?, userId: String?, plan: MealPlan2?, trackerType: DiaryEntryType?): Single<TrackerItem>

    /** Non-deleted entries of the user and plan in [start, end], oldest first. */
    @Query("SELECT * from TrackerItem where TrackerItem.trackerDate >= ? AND TrackerItem.trackerDate <= ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.isDeleted = ? ORDER BY TrackerItem.trackerDate ASC")
    fun getItemsForPeriod(start: DateTime, end: DateTime, userId: String?, plan: MealPlan2?): List<TrackerItem>

    /** Entries not yet sent to the server (deleted ones included), newest first. */
    @Query("SELECT * from TrackerItem WHERE TrackerItem.userId = ? AND TrackerItem.isSynced = 0 ORDER BY TrackerItem.trackerDate DESC")
    suspend fun getUnsyncedItems(userId: String?): List<TrackerItem>
}
