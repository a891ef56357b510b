package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.enums.FoodSource

/** Exercises (table `Activity`). */
@Dao
interface ActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg entities: Activity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<Activity>)

    /** The user's activities of this source type not yet sent to the server. */
    @Query("SELECT * from Activity where Activity.userId = ? AND Activity.sourceType = ? AND Activity.isSynced = 0")
    suspend fun getUnsyncedActivities(userId: String?, sourceType: FoodSource?): List<Activity>

    /** The activity with this id. */
    @Query("SELECT * from Activity where Activity.id = ?")
    fun getActivityById(id: String): Activity
}
