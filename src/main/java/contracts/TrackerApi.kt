package contracts

import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import io.reactivex.Observable
import org.joda.time.DateTime

/** What the health imports write into the diary: a day's weight, a progress entry, a day's steps. */
interface TrackerApi {
    suspend fun saveWeightProgress(weight: Double, user: User, time: DateTime)

    fun saveProgress(progress: Progress, user: User): Observable<Any>

    suspend fun saveStepsActivity(steps: Long, user: User, time: DateTime)
}
