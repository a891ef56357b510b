/*
 * Turns a user's weigh-ins and diary entries from the local database into per-day chart series for
 * weight, food and activity, and works out period counts and ends for chart ranges. Weight follows
 * the progress DAO's live Flowable, while food and activity query tracker items once, group them
 * by day and sum their points. Every series passes through FillMissingDaysMapper and yields an
 * empty list while userRepository.user is null.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.bean.DeluxeWeight
import com.evdanor.itb.business.bean.FoodCompat
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.Weeks

class ProgressRepository(val userRepository: UserRepository) {
    companion object {
        /**
         * Diary entry types counted as food; any other type, activity included, is left out of the
         * food series.
         */
        private val MEALS = setOf(DiaryEntryType.BREAKFAST, DiaryEntryType.LUNCH, DiaryEntryType.DINNER, DiaryEntryType.SNACK)

        // 30 counts months, 20 counts weeks, 3 has a fixed 12 periods, anything else 13
        fun getPeriodCount(type: Int, start: DateTime, end: DateTime): Int {
            return when (type) {
                30 -> {
                    // Spans whole months: a start of Jan 15 and an end of Mar 10 become Jan 1 to
                    // Mar 31, monthsBetween gives 2, so there are 3 periods.
                    Months.monthsBetween(start.withDayOfMonth(1), end.dayOfMonth().withMaximumValue())
                        .months + 1
                }

                20 -> {
                    // Joda numbers Monday 1 to Sunday 7, so modulo 7 steps back to the Sunday on
                    // or before start; a Wednesday goes back 3 days.
                    val startTime = start.minusDays(start.dayOfWeek().get() % 7).withTimeAtStartOfDay()
                    val endTime = DateUtils.endOfWeek(end)
                    Weeks.weeksBetween(startTime, endTime).weeks + 1
                }

                3 -> 12
                else -> 13
            }
        }

        fun getPeriodEnd(type: Int, start: DateTime, end: DateTime): DateTime {
            // For type 3, a start on the 1st ends at month end and any other start ends one month
            // less a day later (Jan 15 ends Feb 14); the default ends seven days on (a Monday ends
            // on Sunday).
            val periodEndTime = when (type) {
                30 -> start.dayOfMonth().withMaximumValue()
                20 -> DateUtils.endOfWeek(start)
                3 -> {
                    if (start.dayOfMonth().get() == 1) {
                        start.dayOfMonth().withMaximumValue()
                    } else {
                        start.plusMonths(1).minusDays(1)
                    }
                }
                else -> start.plusWeeks(1).minusDays(1)
            }

            // Clamps to end, then moves to the last millisecond of that day, so the last period
            // covers all of end's day.
            val finalTime = if (periodEndTime.isAfter(end)) end else periodEndTime
            return finalTime.millisOfDay().withMaximumValue()
        }
    }

    /**
     * Read once when the repository is built; used as the user key by observeProgress and the
     * tracker item queries.
     */
    @JvmField val userId = ChecklistPrefsHolder.defaultInstance.getAccessToken()

    @JvmField val progressDao = DbHolder.db.progressDao()
    private val entryDao = DbHolder.db.trackerItemDao()

    fun observeProgress(start: DateTime, end: DateTime): Flowable<List<Progress>> {
        // Rows are filtered again by userId and cut to those on or after start, so rows outside
        // these bounds are dropped.
        return progressDao.getProgress(start, end, userId)
            .subscribeOn(notification.ioScheduler())
            .observeOn(notification.ioScheduler())
            .map { progressList -> progressList }
            .map { progressList -> progressList.filter { it.userId == userId } }
            .map { progressList -> progressList.filter { !it.trackerDate.isBefore(start) } }
    }

    /** The user's weigh-ins from [start] to [end] in the user's weight unit, filled to one a day; emits again on each change. */
    fun getWeightFilledData(start: DateTime, end: DateTime): Flowable<List<ProgressCompat>> =
        observeProgress(start, end).map { list ->
            val user = userRepository.user ?: return@map emptyList<ProgressCompat>()
            // Each weigh-in carries the user's weight unit; the mapper gets the whole
            // DeluxeWeight, and its filled list is the result.
            val weight = DeluxeWeight().apply {
                withMilestones = list.map { ProgressCompat.create(it).apply { weightUnit = user.weightUnit } }
            }
            (FillMissingDaysMapper(this, start, end, user, 0).apply(weight) as DeluxeWeight).filled
        }

    /** The user's food points of each day from [start] to [end], by meal and in total, filled to one a day. */
    @Suppress("UNCHECKED_CAST")
    fun getFoodFilledData(start: DateTime, end: DateTime): Flowable<List<FoodCompat>> =
        Flowable.fromCallable {
            // fromCallable runs once per subscription, so unlike the weight series this does not
            // emit again when the database changes.
            val user = userRepository.user ?: return@fromCallable emptyList<FoodCompat>()
            val days = entryDao.getItemsForPeriod(start, end, userId, user.lossPlan)
                .filter { it.trackerType in MEALS }
                .groupBy { it.trackerDate?.withTimeAtStartOfDay() }
                .map { (day, items) ->
                    FoodCompat.create(day, user.isUseDecimals, user.lossPlan).apply {
                        // Each entry is converted on its own, and its four meal fields and points
                        // are added into the day's totals.
                        items.map { FoodCompat.create(it) }.forEach {
                            breakfastPoints += it.breakfastPoints
                            lunchPoints += it.lunchPoints
                            dinnerPoints += it.dinnerPoints
                            snackPoints += it.snackPoints
                            totalPoints += it.points
                        }
                    }
                }
            FillMissingDaysMapper(this, start, end, user, 2).apply(days) as List<FoodCompat>
        }.subscribeOn(notification.ioScheduler())

    /** The user's activity points of each day from [start] to [end], filled to one a day. */
    @Suppress("UNCHECKED_CAST")
    fun getActivityFilledData(start: DateTime, end: DateTime): Flowable<List<ActivityCompat>> =
        Flowable.fromCallable {
            val user = userRepository.user ?: return@fromCallable emptyList<ActivityCompat>()
            val days = entryDao.getItemsForPeriod(start, end, userId, user.lossPlan)
                .filter { it.trackerType == DiaryEntryType.ACTIVITY }
                .groupBy { it.trackerDate?.withTimeAtStartOfDay() }
                .map { (day, items) ->
                    ActivityCompat.create(day, user.isUseDecimals, user.lossPlan).apply {
                        // A day's points are the sum over its activity entries, e.g. 2 and 3 give
                        // 5.
                        points = items.sumOf { ActivityCompat.create(it).points }
                    }
                }
            FillMissingDaysMapper(this, start, end, user, 1).apply(days) as List<ActivityCompat>
        }.subscribeOn(notification.ioScheduler())

    /** The user's first weigh-in and first diary entry of the user's plan (either may be null): the start of the All range. */
    fun getEarliestProgressAndTrackerItem(userId: String?): Single<android.util.Pair<Progress?, TrackerItem?>> =
        Single.fromCallable {
            // Epoch 0 to now takes in every stored date; blockingFirst waits for the live query's
            // first list, and each side keeps its first element, or null when empty. The userId
            // parameter is used here, not the field.
            val now = DateTime.now()
            android.util.Pair(
                progressDao.getProgress(DateTime(0), now, userId).blockingFirst().firstOrNull(),
                entryDao.getItemsForPeriod(DateTime(0), now, userId, userRepository.user?.lossPlan).firstOrNull()
            )
        }.subscribeOn(notification.ioScheduler())
}
