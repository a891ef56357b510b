package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Checks
import io.reactivex.Single
import org.joda.time.DateTime

/** Daily check-ins (table `Checks`). */
@Dao
interface CheckDao {
    /** The user's latest check-in in [start, end]; fails with EmptyResultSetException when none. */
    @Query("SELECT * from Checks where Checks.trackerDate >= ? AND Checks.trackerDate <= ? AND Checks.userId = ? ORDER BY Checks.trackerDate DESC LIMIT 1")
    fun findLatestCheckInRange(start: DateTime?, end: DateTime?, userId: String?): Single<Checks>

    /** Check-ins not yet sent to the server, newest first. */
    @Query("SELECT * from Checks where Checks.userId = ? AND Checks.isSynced = 0 ORDER BY Checks.trackerDate DESC")
    suspend fun findUnsyncedChecks(userId: String?): List<Checks>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChecks(checks: List<Checks>)
}
