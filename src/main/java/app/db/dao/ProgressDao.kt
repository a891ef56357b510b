package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Progress
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.DateTime

/** Weigh-ins (table `Progress`). */
@Dao
interface ProgressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgress(vararg progress: Progress)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgress(progress: List<Progress>)

    /**
     * The latest non-deleted entry for the user on or before [dateTime] (ties on trackerDate go to
     * the larger id), or null.
     */
    @Query("SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC , Progress.id DESC LIMIT 1")
    fun getProgressAt(dateTime: DateTime?, userId: String?): Progress?

    /** Same as [getProgressAt]. */
    @Query("SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC , Progress.id DESC LIMIT 1")
    fun getProgress(dateTime: DateTime?, userId: String?): Progress?

    /** Same query as [getProgressAt]; fails with EmptyResultSetException when nothing matches. */
    @Query("SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC , Progress.id DESC LIMIT 1")
    fun observeProgressAt(dateTime: DateTime?, userId: String?): Single<Progress>

    /** The user's non-deleted entries from [start] to [end], oldest first; emits again on every change to the table. */
    @Query("SELECT * from Progress where Progress.trackerDate >= ? AND Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate ASC")
    fun getProgress(start: DateTime?, end: DateTime?, userId: String?): Flowable<List<Progress>>

    /** Entries not yet sent to the server (deleted ones included), newest trackerDate first. */
    @Query("SELECT * from Progress where Progress.userId = ? AND Progress.isSynced = 0 ORDER BY Progress.trackerDate DESC")
    suspend fun getUnsyncedProgress(userId: String?): List<Progress>
}
