package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.SyncData

/** How far the first sync of each table got, per user (table `SyncData`). */
@Dao
interface SyncDataDao {
    /** Every row of the user; empty when the first sync has not started. */
    @Query("SELECT * FROM SyncData WHERE userId = ?")
    suspend fun getByUserId(userId: String?): List<SyncData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(syncData: SyncData)
}
