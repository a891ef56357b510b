package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.GlobalAction
import org.joda.time.DateTime

/** Logged account events such as user-info snapshots (table `GlobalAction`). */
@Dao
interface GlobalActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGlobalActions(actions: List<GlobalAction>)

    /** The latest action of that name for the user created on or before [date], or null. */
    @Query("SELECT * FROM GlobalAction WHERE name = ? AND userId = ? AND dateCreated <= ? ORDER BY dateCreated DESC LIMIT 1")
    fun loadBeforeDate(name: String?, userId: String?, date: DateTime?): GlobalAction?

    /** The earliest action of that name for the user created after [date], or null. */
    @Query("SELECT * FROM GlobalAction WHERE name = ? AND userId = ? AND dateCreated > ? ORDER BY dateCreated ASC LIMIT 1")
    fun loadAfterDate(name: String?, userId: String?, date: DateTime?): GlobalAction?

    /** Actions not yet sent to the server, newest first. */
    @Query("SELECT * from GlobalAction where GlobalAction.userId = ? AND GlobalAction.isSynced = 0 ORDER BY GlobalAction.dateCreated DESC")
    suspend fun getUnsyncedGlobalActions(userId: String?): List<GlobalAction>
}
