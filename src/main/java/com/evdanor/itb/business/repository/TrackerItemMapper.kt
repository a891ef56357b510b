/*
 * Maps a list of tracker items to display rows as an RxJava function. For food types, runs of
 * items on the same day collapse into one FoodCompat whose meal and total points are summed. For
 * type 0, activity entries become ActivityCompat rows, merged by entry type and day, and Fitbit or
 * HealthKit entries are dropped unless the user has that device connected. Each new row takes the
 * user's weight unit and decimals setting. The result is typed Any, so callers cast it to the list
 * they expect.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.bean.FoodCompat
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.utils.DateUtils
import io.reactivex.functions.Function

internal class TrackerItemMapper(
    private val user: User,
    private val type: Int
) : Function<List<TrackerItem>, Any> {
    override fun apply(items: List<TrackerItem>): Any {
        // Type 0 merges activity entries, any other type groups food entries by day
        if (type != 0) {
            val foods: MutableList<FoodCompat> = ArrayList<FoodCompat>()
            for (i in items.indices) {
                val item: TrackerItem = items.get(i)
                // Only the previous item is compared, so items must be date-ordered for a day to
                // merge. For example, Mon, Tue, Mon gives three rows. A null trackerDate throws
                // here.
                if (i == 0 || DateUtils.compareByDay(
                        item.trackerDate!!,
                        items.get(i - 1).trackerDate!!
                    ) != 0
                ) {
                    val compat: FoodCompat = FoodCompat.create(item)
                    compat.weightUnit = user.weightUnit
                    compat.useDecimals = user.isUseDecimals
                    // The total starts from the first item's points, and same-day items add theirs
                    // below. For example, 3 then 4 gives 7.
                    compat.totalPoints = compat.points
                    foods.add(compat)
                    continue
                }

                // The last row always belongs to the current day, since a new row is opened at
                // each day change.
                val foodCompat: FoodCompat = foods.get(foods.size - 1)
                val compat: FoodCompat = FoodCompat.create(item)
                foodCompat.breakfastPoints += compat.breakfastPoints
                foodCompat.lunchPoints += compat.lunchPoints
                foodCompat.dinnerPoints += compat.dinnerPoints
                foodCompat.snackPoints += compat.snackPoints
                foodCompat.totalPoints += compat.points
            }
            return foods
        } else {
            val activities: MutableList<ActivityCompat> = ArrayList<ActivityCompat>()
            var i = 0
            while (i < items.size) {
                val item: TrackerItem = items.get(i)
                if (user.isConnectedFitbit || item.trackerType !== DiaryEntryType.FITBIT) {
                    if (user.isConnectedHealthKit || item.trackerType !== DiaryEntryType.HEALTHKIT) {
                        // Order doesn't matter here: each item scans all earlier rows. ACTIVITY
                        // entries never match, so each one stays its own row.
                        val activity = activities.firstOrNull { a ->
                            (a.trackerType === item.trackerType
                                    && item.trackerType !== DiaryEntryType.ACTIVITY
                                    && DateUtils.compareByDay(
                                a.trackerDate!!,
                                item.trackerDate!!
                            ) == 0)
                        }
                        if (activity != null) {
                            val compat: ActivityCompat = ActivityCompat.create(item)
                            // Only points and steps are summed. The other fields keep the first
                            // item's values.
                            activity.points += compat.points
                            activity.steps += compat.steps
                        } else {
                            val compat: ActivityCompat = ActivityCompat.create(item)
                            compat.weightUnit = user.weightUnit
                            compat.useDecimals = user.isUseDecimals
                            activities.add(compat)
                        }
                    }
                }
                i++
            }
            return activities
        }
    }
}
