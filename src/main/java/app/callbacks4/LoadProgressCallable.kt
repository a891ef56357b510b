package app.callbacks4

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.db.dao.ProgressDao_Impl
import app.progress.ProgressRequest
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType
import java.util.concurrent.Callable
import org.joda.time.DateTime

/**
 * Loads the user's progress: the latest weight up to today as recentWeight and, when the goal is
 * below the start weight, the milestones reached. Returns the user it was given.
 */
class LoadProgressCallable(private val repository: ProgressRepository, private val request: ProgressRequest) :
    Callable<Any> {
    override fun call(): Any {
        val progressDao = repository.progressDao
        val user = request.user as User
        val progress =
            progressDao.getProgressAt(DateTime.now().millisOfDay().withMaximumValue(), user.id)
        // A weight of 0.0 counts as not recorded, so both cases fall back to the start
        // weight.
        if (progress == null || progress.weightLbs == 0.0) {
            user.recentWeight = user.startWeightLbs
        } else {
            user.recentWeight = progress.weightLbs
        }

        // Progress entries up to the end of today, newest first
        val endOfDay = DateTime.now().millisOfDay().withMaximumValue()
        val userId = user.id
        val query = RoomSQLiteQuery.acquire(
            "SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC",
            2
        )
        // Bound through the same converter used for stored dates, so the comparison uses
        // matching units.
        query.bindLong(1, DbConverters.dateTimeToLong(endOfDay))
        query.bindString(2, userId)
        val database = (progressDao as ProgressDao_Impl).db
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false, null)
        val progressHistory = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
            val weightLbsIndex = getColumnIndexOrThrow(cursor, "weightLbs")
            val trackerDateIndex = getColumnIndexOrThrow(cursor, "trackerDate")
            val dateCreatedIndex = getColumnIndexOrThrow(cursor, "dateCreated")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val isDeletedIndex = getColumnIndexOrThrow(cursor, "isDeleted")
            // Presized to the row count, since every row becomes one item.
            val list = ArrayList<Progress>(cursor.count)
            while (cursor.moveToNext()) {
                val item = Progress()
                item.id = cursor.getString(idIndex)
                item.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                item.weightLbs = cursor.getDouble(weightLbsIndex)
                item.trackerDate = DateTime(cursor.getLong(trackerDateIndex))
                item.dateCreated = DateTime(cursor.getLong(dateCreatedIndex))
                item.isSynced = cursor.getInt(isSyncedIndex) != 0
                item.isDeleted = cursor.getInt(isDeletedIndex) != 0
                list.add(item)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }

        // Milestones are built only when the goal is below the start weight. Otherwise
        // user.progress is left as it came in.
        if (user.goalWeightLbs < user.startWeightLbs) {
            val milestones =
                MilestoneType.calculateMilestones(progressHistory, user)
            val progressList = milestones.map { User.Progress(it) }
            user.progress = progressList
        }

        return user
    }
}
