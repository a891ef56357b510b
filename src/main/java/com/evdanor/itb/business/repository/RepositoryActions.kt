/*
 * Serves as one RxJava callback class whose kind field picks the work, with owner, firstArg and
 * secondArg cast to whatever that kind needs. As a SingleOnSubscribe, kind 3 stamps a recipe with
 * the user id, inserts it through its repository and emits it; every other kind builds a
 * day-by-day quoted text export for the current user and emits it as one String. As a Function,
 * kind 14 turns an error into a substitute TrackerItem for an activity, and any other kind throws.
 * Data flows from the profile and the Room database into one StringBuilder, with each day's
 * queries opened and released in turn.
 */
package com.evdanor.itb.business.repository

import android.text.TextUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.evdanor.itb.common.db.DatabaseHolder
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance as ActivityAllowanceMethod
import com.evdanor.itb.common.db.enums.ExtraAllowanceType as ExtraAllowanceOrder
import com.evdanor.itb.common.db.enums.MealPlan2 as LossPlan
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.PointsCalculator
import com.evdanor.itb.common.utils.AppDefaults as WeekDayUtils
import export.LogExportSource
import org.joda.time.DateTime
import org.joda.time.Days
import app.db.converters.EnumConverters
import java.util.Calendar

/**
 * Shared callback object; [kind] selects which operation runs on [owner], [firstArg] and [secondArg].
 */
@Suppress("UNCHECKED_CAST")
class RepositoryActions(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : io.reactivex.SingleOnSubscribe<Any>, io.reactivex.functions.Function<Any, Any?> {

    /**
     * Runs the work picked by kind and signals exactly one onSuccess on each normal path; nothing
     * here catches exceptions, so a failed cast, a missing column or a DAO failure leaves the
     * method by throwing instead.
     */
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) {
        when (kind) {
            // The fields are set before the insert so the stored row already carries the owner id
            // and the unsynced flag; the same object is then emitted.
            3 -> {
                val recipe = owner as Recipe
                val userId = firstArg as String
                val repository = secondArg as RecipeRepository
                recipe.isSynced = false
                recipe.ownerId = userId
                repository.recipeDao.insertRecipeArray(recipe)
                di.Logger2.log("BaseRepository :%s", "saveRecipeToDb")
                emitter.onSuccess(recipe)
            }
            else -> {
                // Any kind other than 3 lands here, so owner must be a LogExportSource whose
                // userRepository is a UserRepository, or the cast throws.
                val profile: User? = ((owner as LogExportSource).userRepository as UserRepository).user
                // With no current user there is nothing to export, and the result is an empty
                // string rather than an error.
                if (profile == null) {
                    emitter.onSuccess("")
                } else {
                    val builder = StringBuilder("\"Quabetro Log Export\"\n")
                    // The year is read once and reused in the closing line, so header and footer
                    // always match even if the export runs across midnight at year end.
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    builder.append("\"Copyright (c) " + year + " Acme Software Inc.\"\n\n\n")
                    // firstArg and secondArg are the inclusive start and end of the export range
                    // and must both be Joda DateTime values.
                    val startDt = firstArg as DateTime
                    val startText = DateUtils.format(startDt, "MMM dd, yyyy")
                    val endDt = secondArg as DateTime
                    builder.append("\"Export Dates: " + startText + " to " + DateUtils.format(endDt, "MMM dd, yyyy") + "\"\n")
                    // Each setting line uses an enum's stored int as an index into a label array,
                    // so a value outside that array's range throws instead of printing.
                    builder.append("\"Weight Loss Plan: " + LossPlan.values[profile.lossPlan.value] + "\"\n")
                    builder.append("\"Week Starts: " + WeekDayUtils.dayNames[profile.weekStartDay.dayValue()] + "\"\n")
                    builder.append(
                        "\"Extra Allowance: " + ExtraAllowanceOrder.allValues[profile.extraAllowanceOrder.value] + "\"\n"
                    )
                    builder.append(
                        "\"Activity Allowance: " +
                            ActivityAllowanceMethod.activityValues[profile.atyAllowanceMethod.activityAllowance] +
                            "\"\n\n\n"
                    )
                    // Days.daysBetween counts only whole days, and one is added so both ends are
                    // included: ends two whole days apart give 2 + 1 = 3 day sections, and an end
                    // one day before the start gives -1 + 1 = 0, so the loop is skipped and only
                    // the header and footer are emitted.
                    val daysInBetween = Days.daysBetween(startDt, endDt).days + 1
                    for (i in 0 until daysInBetween) {
                        // Each day is start plus i days, so every section keeps the start's time
                        // of day; the queries below widen it to the full day.
                        val currentDay: DateTime = startDt.plusDays(i)
                        builder.append("\"Date: " + DateUtils.format(currentDay, "yyyy-MM-dd") + "\"\n")
                        val weekStartValue = profile.weekStartDay.dayValue()
                        // The result always falls in 1..7, and the week-start day is Day 1. For
                        // example, dayOfWeek 6 with weekStartValue 3 gives ((6 - 3) % 7 + 7) % 7 + 1 = 4.
                        val weekDay: Int = ((currentDay.dayOfWeek().get() - weekStartValue) % 7 + 7) % 7 + 1
                        builder.append(String.format("\"Day %d\"\n", weekDay))
                        // Balance is built fresh for each day from that date and the profile, and
                        // its fields feed whichever of the two layouts follows.
                        val balance = Balance(currentDay, profile)
                        // Calorie-capable plans get a four-column layout with exercise earned;
                        // other plans get five columns that add weekly and activity remaining.
                        if (profile.lossPlan.isCaloriesAble) {
                            builder.append("\"Calorie Target\",\"Consumed\",\"Exercise Earned\",\"Daily Remaining\"\n")
                            builder.append(
                                String.format(
                                    "\"%.1f\",\"%.1f\",\"%.1f\",\"%.1f\"\n",
                                    balance.dailyAllowance,
                                    balance.dailyConsumed,
                                    balance.activityEarned,
                                    balance.dailyRemaining,
                                )
                            )
                        } else {
                            builder.append("\"Daily Allowance\",\"Daily Consumed\",\"Daily Remaining\",\"Weekly Remaining\",\"Activity Remaining\"\n")
                            builder.append(
                                String.format(
                                    "\"%.1f\",\"%.1f\",\"%.1f\",\"%.1f\",\"%.1f\"\n",
                                    balance.dailyAllowance,
                                    balance.dailyConsumed,
                                    balance.dailyRemaining,
                                    balance.weeklyRemaining,
                                    balance.activityRemaining,
                                )
                            )
                        }

                        // Tracker Log Entries
                        builder.append("\n\"Tracker Log Entries\"\n\"Name\",\"Description\",\"Filling\",\"Food Score\"\n")
                        val trackerItemDao = DatabaseHolder.INSTANCE.database.trackerItemDao()
                        // Together with the next line this spans the whole calendar day, from its
                        // first millisecond to its last, and both bounds are inclusive in the
                        // query.
                        val dayStart = currentDay.withTimeAtStartOfDay()
                        val dayEnd = currentDay.millisOfDay().withMaximumValue()
                        val userId = profile.id
                        val lossPlan: LossPlan = profile.lossPlan
                        // The query is written out by hand with five placeholders, bound in the
                        // same order as the WHERE clause; it keeps only this user's entries for
                        // the current plan that are not marked deleted.
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * from TrackerItem where  TrackerItem.trackerDate >= ? AND TrackerItem.trackerDate <= ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.isDeleted = ?",
                            5,
                        )
                        query.bindLong(1, DbConverters.fromDateTime(dayStart))
                        query.bindLong(2, DbConverters.fromDateTime(dayEnd))
                        // A null profile id binds SQL NULL, and an = comparison with NULL matches
                        // no row, so the day's tracker section then comes out empty.
                        if (userId == null) {
                            query.bindNull(3)
                        } else {
                            query.bindString(3, userId)
                        }
                        // The plan is bound through the same converter that decodes it at the plan
                        // column below, so stored and compared values use one encoding.
                        query.bindLong(4, DbConverters.fromLossPlan(lossPlan).toLong())
                        // Binding 0 to isDeleted keeps only rows stored with a false flag.
                        query.bindLong(5, 0)
                        val trackerDb: RoomDatabase = DatabaseHolder.INSTANCE.database
                        // Room throws here if the call is made inside a suspending transaction,
                        // because this blocking read must not run there.
                        trackerDb.assertNotSuspendingTransaction()
                        val cursor = query(trackerDb, query, false, null)
                        // The try/finally closes the cursor and returns the pooled query even when
                        // a column lookup throws, and the block's last expression, the list,
                        // becomes points.
                        val points = try {
                            // All column positions are looked up once before the loop;
                            // getColumnIndexOrThrow fails at once if the schema lacks any of them.
                            val idIndex = getColumnIndexOrThrow(cursor, "id")
                            val trackerDateIndex = getColumnIndexOrThrow(cursor, "trackerDate")
                            val dateCreatedIndex = getColumnIndexOrThrow(cursor, "dateCreated")
                            val dateModifiedIndex = getColumnIndexOrThrow(cursor, "dateModified")
                            val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
                            val planIndex = getColumnIndexOrThrow(cursor, "plan")
                            val pointsIndex = getColumnIndexOrThrow(cursor, "points")
                            val nameIndex = getColumnIndexOrThrow(cursor, "name")
                            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                            val trackedIdIndex = getColumnIndexOrThrow(cursor, "trackedId")
                            val trackerTypeIndex = getColumnIndexOrThrow(cursor, "trackerType")
                            val servingQuantityIndex = getColumnIndexOrThrow(cursor, "servingQuantity")
                            val servingSizeIndex = getColumnIndexOrThrow(cursor, "servingSize")
                            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
                            val weightIndex = getColumnIndexOrThrow(cursor, "weight")
                            val caloriesIndex = getColumnIndexOrThrow(cursor, "calories")
                            val proteinIndex = getColumnIndexOrThrow(cursor, "protein")
                            val fatIndex = getColumnIndexOrThrow(cursor, "fat")
                            val carbsIndex = getColumnIndexOrThrow(cursor, "carbs")
                            val fillingIndex = getColumnIndexOrThrow(cursor, "filling")
                            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
                            val isDeletedIndex = getColumnIndexOrThrow(cursor, "isDeleted")
                            val isZeroIndex = getColumnIndexOrThrow(cursor, "isZero")
                            val foodTypeIndex = getColumnIndexOrThrow(cursor, "foodType")
                            // The list is presized to the cursor's row count, so adding the rows
                            // needs no regrowth.
                            val items = ArrayList<TrackerItem>(cursor.count)
                            while (cursor.moveToNext()) {
                                val item = TrackerItem()
                                item.id = cursor.getString(idIndex)
                                // Dates are stored as epoch milliseconds and rebuilt as DateTime
                                // in the default zone.
                                item.trackerDate = DateTime(cursor.getLong(trackerDateIndex))
                                item.dateCreated = DateTime(cursor.getLong(dateCreatedIndex))
                                item.dateModified = DateTime(cursor.getLong(dateModifiedIndex))
                                // Nullable text columns are checked with isNull first so a SQL
                                // NULL becomes Kotlin null instead of going through getString.
                                item.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                                item.plan = DbConverters.toLossPlan(cursor.getInt(planIndex))
                                item.points = cursor.getDouble(pointsIndex)
                                item.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                                item.description =
                                    if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                                item.trackedId =
                                    if (cursor.isNull(trackedIdIndex)) null else cursor.getString(trackedIdIndex)
                                item.trackerType = DbConverters.toTrackerType(cursor.getInt(trackerTypeIndex))
                                item.servingQuantity = cursor.getDouble(servingQuantityIndex)
                                item.servingSize =
                                    if (cursor.isNull(servingSizeIndex)) null else cursor.getString(servingSizeIndex)
                                item.duration = cursor.getDouble(durationIndex)
                                item.weight = cursor.getDouble(weightIndex)
                                item.calories = cursor.getDouble(caloriesIndex)
                                item.protein = cursor.getDouble(proteinIndex)
                                item.fat = cursor.getDouble(fatIndex)
                                item.carbs = cursor.getDouble(carbsIndex)
                                // Booleans are stored as integers, so any nonzero value reads as
                                // true.
                                item.filling = cursor.getInt(fillingIndex) != 0
                                item.isSynced = cursor.getInt(isSyncedIndex) != 0
                                item.isDeleted = cursor.getInt(isDeletedIndex) != 0
                                item.isZero = cursor.getInt(isZeroIndex) != 0
                                item.foodType = DbConverters.toFoodType(cursor.getInt(foodTypeIndex))
                                items.add(item)
                            }
                            items
                        } finally {
                            cursor.close()
                            query.release()
                        }
                        // A day with no entries still gets one blank line, so sections stay
                        // separated the same way.
                        if (points.size == 0) {
                            builder.append("\n")
                        } else {
                            // Rows are printed in the order the query returns them; the Filling
                            // column is always written empty.
                            for (trackerItem in points) {
                                // Null or empty names and descriptions print as empty quoted
                                // fields, and negative points are clamped, so -2.5 prints as 0.0
                                // while 3.25 prints as 3.2 or 3.3 depending on rounding.
                                builder.append(
                                    String.format(
                                        "\"%s\",\"%s\",\"%s\",\"%.1f\"\n",
                                        if (!TextUtils.isEmpty(trackerItem.name)) trackerItem.name else "",
                                        if (!TextUtils.isEmpty(trackerItem.description)) trackerItem.description else "",
                                        "",
                                        Math.max(trackerItem.points, 0.0),
                                    )
                                )
                            }
                        }

                        // Healthy checks
                        builder.append("\n\"Healthy Checks\"\n\"Fruits & Veggies\",\"Dairy\",\"Oil\",\"Water\",\"Lean Protein\",\"Whole Grains\",\"Multivitamin\"\n")
                        val checksDao = DatabaseHolder.INSTANCE.database.checkDao()
                        val checksStart = currentDay.withTimeAtStartOfDay()
                        val checksEnd = currentDay.millisOfDay().withMaximumValue()
                        val checksUserId = profile.id
                        // ORDER BY trackerDate DESC with LIMIT 1 returns at most the latest Checks
                        // row within the day, so the loop below prints at most one line.
                        val checksQuery = RoomSQLiteQuery.acquire(
                            "SELECT * from Checks where  Checks.trackerDate >= ? AND Checks.trackerDate <= ? AND Checks.userId = ? ORDER BY Checks.trackerDate DESC LIMIT 1",
                            3,
                        )
                        checksQuery.bindLong(1, DbConverters.fromDateTime(checksStart))
                        checksQuery.bindLong(2, DbConverters.fromDateTime(checksEnd))
                        // As with the tracker query, a null id binds NULL and so matches no row.
                        if (checksUserId == null) {
                            checksQuery.bindNull(3)
                        } else {
                            checksQuery.bindString(3, checksUserId)
                        }
                        val checksDb: RoomDatabase = DatabaseHolder.INSTANCE.database
                        checksDb.assertNotSuspendingTransaction()
                        val checksCursor = query(checksDb, checksQuery, false, null)
                        // Same pattern as the tracker read: indexes resolved up front, rows mapped
                        // one by one, and cursor and query released in finally whatever happens.
                        val checksList = try {
                            val idIndex = getColumnIndexOrThrow(checksCursor, "id")
                            val userIdIndex = getColumnIndexOrThrow(checksCursor, "userId")
                            val trackerDateIndex = getColumnIndexOrThrow(checksCursor, "trackerDate")
                            val waterIndex = getColumnIndexOrThrow(checksCursor, "water")
                            val fruitsIndex = getColumnIndexOrThrow(checksCursor, "fruits")
                            val dairyIndex = getColumnIndexOrThrow(checksCursor, "dairy")
                            val leanProteinIndex = getColumnIndexOrThrow(checksCursor, "leanProtein")
                            val oilIndex = getColumnIndexOrThrow(checksCursor, "oil")
                            val wholeGrainIndex = getColumnIndexOrThrow(checksCursor, "wholeGrain")
                            val multivitaminsIndex = getColumnIndexOrThrow(checksCursor, "multivitamins")
                            val dateCreatedIndex = getColumnIndexOrThrow(checksCursor, "dateCreated")
                            val isSyncedIndex = getColumnIndexOrThrow(checksCursor, "isSynced")
                            val waterTrackGoalIndex = getColumnIndexOrThrow(checksCursor, "waterTrackGoal")
                            val waterTrackUnitIndex = getColumnIndexOrThrow(checksCursor, "waterTrackUnit")
                            val rows = ArrayList<Checks>(checksCursor.count)
                            while (checksCursor.moveToNext()) {
                                val checks = Checks()
                                checks.id = checksCursor.getString(idIndex)
                                checks.userId =
                                    if (checksCursor.isNull(userIdIndex)) null else checksCursor.getString(userIdIndex)
                                checks.trackerDate = DateTime(checksCursor.getLong(trackerDateIndex))
                                checks.water = checksCursor.getInt(waterIndex)
                                checks.fruits = checksCursor.getInt(fruitsIndex)
                                checks.dairy = checksCursor.getInt(dairyIndex)
                                checks.leanProtein = checksCursor.getInt(leanProteinIndex)
                                checks.oil = checksCursor.getInt(oilIndex)
                                checks.wholeGrain = checksCursor.getInt(wholeGrainIndex)
                                checks.multivitamins = checksCursor.getInt(multivitaminsIndex)
                                checks.dateCreated = DateTime(checksCursor.getLong(dateCreatedIndex))
                                checks.isSynced = checksCursor.getInt(isSyncedIndex) != 0
                                checks.waterTrackGoal = checksCursor.getInt(waterTrackGoalIndex)
                                // The water unit is stored as an int and decoded through
                                // EnumConverters rather than DbConverters.
                                checks.waterTrackUnit = EnumConverters.intToWaterTrackUnit(checksCursor.getInt(waterTrackUnitIndex))
                                rows.add(checks)
                            }
                            rows
                        } finally {
                            checksCursor.close()
                            checksQuery.release()
                        }
                        // A day without a Checks row still prints a full row of zeros, so every
                        // day section has the same shape.
                        if (checksList.size == 0) {
                            builder.append(
                                String.format(
                                    "\"%d of 5\",\"%d of 3\",\"%d of 2\",\"%d of 6\",\"%d of 3\",\"%d of 2\",\"%d of 2\"\n",
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                )
                            )
                        } else {
                            // The output columns run fruits, dairy, oil, water, lean protein,
                            // whole grains, multivitamins, matching the header order, which
                            // differs from the table's column order.
                            for (checks in checksList) {
                                builder.append(
                                    String.format(
                                        "\"%d of 5\",\"%d of 3\",\"%d of 2\",\"%d of 6\",\"%d of 3\",\"%d of 2\",\"%d of 2\"\n",
                                        checks.fruits,
                                        checks.dairy,
                                        checks.oil,
                                        checks.water,
                                        checks.leanProtein,
                                        checks.wholeGrain,
                                        checks.multivitamins,
                                    )
                                )
                            }
                        }
                        // getProgress is passed the last millisecond of the current day and the
                        // profile id; a null result means no weigh-in line for this day.
                        val progress: Progress? =
                            DatabaseHolder.INSTANCE.database.progressDao().getProgress(
                                currentDay.millisOfDay().withMaximumValue(),
                                profile.id,
                            )
                        // A found entry prints its weightLbs; otherwise the profile's
                        // startWeightLbs is printed inside the no-entry text, and both use the
                        // short unit label from the profile's weight unit.
                        if (progress != null) {
                            builder.append(
                                String.format(
                                    "\"Weighed in Today at %.1f %s\"\n",
                                    progress.weightLbs,
                                    WeightUnit.weightValuesForShort[profile.weightUnit.weightUnit],
                                )
                            )
                        } else {
                            builder.append(
                                String.format(
                                    "\"No Entry Today (%.1f %s)\"\n",
                                    profile.startWeightLbs,
                                    WeightUnit.weightValuesForShort[profile.weightUnit.weightUnit],
                                )
                            )
                        }
                        // A blank line ends each day section before the next date header.
                        builder.append("\n")
                    }
                    // The footer goes in only after the last day, and the whole builder is emitted
                    // once as a single String.
                    emitter.onSuccess(
                        builder.append("\n\n\"End of File Export\"")
                            .append("\n\"Quabetro - Copyright (c) " + year + " Acme Software Inc.\"")
                            .toString()
                    )
                }
            }
        }
    }

    /**
     * Maps the input by kind; only kind 14 is handled, and any other kind throws an
     * IllegalStateException through error with the kind in its message.
     */
    override fun apply(t: Any): Any? =
        when (kind) {
            // Used as an error mapper: t must be a Throwable, owner the date, firstArg the user
            // and secondArg the activity, or the casts throw.
            14 -> {
                val error = t as Throwable
                val date = owner as DateTime
                val user = firstArg as User
                val activity = secondArg as Activity
                // The error is logged and not rethrown, so the caller receives a built item
                // instead of the failure.
                di.Logger2.logError(error)
                // The item is built with a null final argument, and its points are then
                // overwritten from the user's recent weight and the activity's duration and
                // intensity, so the stored points always come from PointsCalculator.
                val item = TrackerItem.createTrackerItemForActivity(date, user, activity, null)
                item.points = PointsCalculator.calculateActivityPoints(
                    user,
                    user.recentWeight,
                    activity.duration,
                    activity.intensity,
                )
                item
            }

            else -> error("No RepositoryActions function for kind $kind")
        }
}
