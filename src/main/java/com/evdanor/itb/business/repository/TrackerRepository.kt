/*
 * Stores and reads a user's diary data (tracked items, foods, weight progress and Health Connect
 * steps) using Room DAOs, RxJava streams and coroutine bridges. Writes are built as Completable or
 * Observable pipelines from small callback classes that take a kind number, and the suspend
 * functions await them. The weight and steps methods first look up the latest HEALTHKIT item
 * within the calendar day of the given time. Room's EmptyResultSetException from that lookup means
 * no such item exists. Weight is saved only when the day has no such item, while steps either
 * update that item or create a new activity item.
 */
package com.evdanor.itb.business.repository

import androidx.room.EmptyResultSetException
import androidx.room.RxRoom
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.enums.MealPlan2
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.internal.dag.d
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.Intensity
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.NutritionHelper
import contracts.TrackerApi
import app.db.dao.ActivityDao
import app.db.dao.FoodDao
import app.db.dao.ProgressDao
import app.db.dao.RecipeDao
import app.db.dao.TrackerItemDao
import app.extensions.filterThenMap
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingle
import org.joda.time.DateTime

class TrackerRepository(
    val userRepository: UserRepository,
    val foodDao: FoodDao,
    val trackerDao: TrackerItemDao,
    val progressDao: ProgressDao,
    val recipeDao: RecipeDao,
    val activityDao: ActivityDao,
    val prefUtil: AppPreferences
) : d(5), TrackerApi {
    override suspend fun saveWeightProgress(weight: Double, user: User, time: DateTime) {
        try {
            val startOfDay = time.withTimeAtStartOfDay()
            // Sets the millis of the day to their maximum within the same day, so a time of 14:30
            // gives a window from 00:00 to 23:59:59.999.
            val endOfDay = time.millisOfDay().withMaximumValue()

            // Only EmptyResultSetException is caught, so any other error from the lookup reaches
            // the caller.
            trackerDao.streamLatestItem(
                startOfDay,
                endOfDay,
                user.id,
                user.lossPlan,
                DiaryEntryType.HEALTHKIT,
            ).await()
            // An entry for this day already exists, nothing is saved
            return
        } catch (e: EmptyResultSetException) {
            // No entry for this day yet, the weight is saved below
        }

        val progress: Progress = Progress.createProgressForWeight(time, user).apply {
            weightLbs = weight
        }
        // Save failures are only reported to Bugsnag, so the caller never sees them.
        try {
            saveProgress(progress, user).awaitSingle()
        } catch (e: Exception) {
            Bugsnag.notify(e)
        }
    }

    fun saveTrackerItem(trackerItem: TrackerItem): Completable {
        return Completable.create(TrackerItemWriter(trackerItem, this, 1))
    }

    /** Deletes the tracked item: kept, marked deleted and unsynced (TrackerItemWriter kind 0). */
    suspend fun updateTrackerItemCoroutine(trackerItem: TrackerItem) {
        Completable.create(TrackerItemWriter(trackerItem, this, 0)).await()
    }

    /** The stored food a tracked item refers to, or null when none is stored. */
    suspend fun loadFoodForTrackedId(trackedId: String): Food? =
        withContext(Dispatchers.IO) { foodDao.getFoodById(trackedId) }

    fun saveFoodTrackerItem(food: Food, trackerItem: TrackerItem): Completable {
        // The andThen call subscribes to the food save only after the item write completes, so a
        // failed item write skips the food save.
        return Completable.create(TrackerItemWriter(trackerItem, this, 2))
            .andThen(Completable.create(SaveFoodToDbCompletable(food, this)))
    }

    fun getDailyTrackerItems(trackerDate: DateTime): Observable<Any> {
        return userRepository.userSubject
            .filterThenMap()
            .map(FunctionWrapper(RepositoryCallback(trackerDate, 9), 13))
    }

    /** The user's items of the plan on the day of [date], oldest first; again whenever the TrackerItem table changes. */
    fun getTrackerItems(date: DateTime, userId: String?, plan: MealPlan2?): Observable<List<TrackerItem>> =
        RxRoom.createObservable(DbHolder.db.database, false, arrayOf("TrackerItem")) {
            trackerDao.getItemsForPeriod(date.withTimeAtStartOfDay(), NutritionHelper.endOfDay(date), userId, plan)
        }

    fun loadPreviousDayStats(user: User, mDate: DateTime): Single<Any> {
        // Reads the progress at the end of the day before mDate. For example, an mDate on the 10th
        // queries the end of the 9th.
        val endDayOfPrevious = NutritionHelper.endOfDay(mDate.minusDays(1))
        val cursor = progressDao.observeProgressAt(endDayOfPrevious, user.id)
        return cursor
            .onErrorResumeNext(FunctionWrapper(ProgressFallbackMapper(mDate, user), 19) as io.reactivex.functions.Function<Throwable, Single<Progress>>)
            .flatMap(FunctionWrapper(FoodSelectionCallback(this, 2, mDate, user), 20) as io.reactivex.functions.Function<Progress, Single<Any>>)
    }

    override fun saveProgress(progress: Progress, user: User): Observable<Any> {
        return Observable.create(CallbackDispatcher2(8, progress, this))
            .flatMap(FunctionWrapper(TrackerItemMapper2(this, user, 0), 14) as io.reactivex.functions.Function<Any, Observable<Any>>)
            .map(FunctionWrapper(RepositoryCallback(user, 10), 15))
    }

    override suspend fun saveStepsActivity(steps: Long, user: User, time: DateTime) {
        // A null result here means the day has no HEALTHKIT item, and a new one is created below.
        val trackerItem: TrackerItem? = try {
            val startOfDay = time.withTimeAtStartOfDay()
            val endOfDay = time.millisOfDay().withMaximumValue()

            trackerDao.streamLatestItem(
                startOfDay,
                endOfDay,
                user.id,
                user.lossPlan,
                DiaryEntryType.HEALTHKIT,
            ).await()
        } catch (e: EmptyResultSetException) {
            null
        }

        val stepsPredicate: Long = 3000
        val stepsRatio = 105.0
        // The subtraction uses Long values before the division by a Double. For example, 8250
        // steps gives (8250 - 3000) / 105 = 50.0, while 2000 steps gives about -9.52, which is
        // clamped to 0 below.
        val stepsBurned = (steps - stepsPredicate) / stepsRatio

        val trackerItemToSave = if (trackerItem != null) {
            // Reads the stored count back from the description's " steps" suffix. If the stored
            // count is larger, nothing is saved: a stored "9000 steps" against a new 8000 returns
            // here. A description that cannot be parsed counts as 0, so the item is overwritten.
            if ((trackerItem.description?.replace(" steps", "")?.toIntOrNull() ?: 0) > steps) {
                return
            }
            // The existing item is reused, and only its duration changes here.
            trackerItem.apply {
                duration = stepsBurned.coerceAtLeast(0.0)
            }
        } else {
            // A new activity at medium intensity whose duration is the burned value.
            val activity: Activity = Activity.createActivity(user.id).apply {
                intensity = Intensity.MEDIUM
                duration = stepsBurned.coerceAtLeast(0.0)
            }
            TrackerItem.createTrackerItemForActivity(time, user, activity, null)
        }.apply {
            this.trackerType = DiaryEntryType.HEALTHKIT
            this.name = "Health Connect Steps"
            this.description = "$steps steps"
            // Points are computed from the user's recent weight and the duration just set, always
            // at medium intensity.
            this.points = NutritionHelper.calculateExerciseAllowance(
                user,
                user.recentWeight,
                this.duration,
                Intensity.MEDIUM,
            )
            // Stores the exact time passed in, not the start of its day.
            this.trackerDate = time
            this.isSynced = false
        }

        // This uses the same write path as saveTrackerItem. Unlike in saveWeightProgress, errors
        // here are not caught and reach the caller.
        saveTrackerItem(trackerItemToSave)
            .await()
    }
}
