/*
 * Wraps one target object and an integer kind so that a single class can serve as an RxJava
 * Consumer, Function, Predicate, BiFunction or SingleOnSubscribe. The kind picks which type the
 * target is cast to and how the incoming value is routed. Most kinds simply forward the value, but
 * kind 3 merges favourite flags from a cache, and kind 8 copies contact fields between two lists.
 * subscribe ignores the kind altogether: it runs a tracker-item query and emits the mapped rows.
 * Both fields are fixed at construction and never change.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ContactUser
import com.evdanor.itb.common.entities.MilestoneType
import app.db.dao.TrackerItemDao
import app.lambdas.DefinitionDispatcher
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.joda.time.DateTime

/**
 * The caller must pair each kind with a target of the matching type, because every branch casts
 * the target unchecked; a mismatch surfaces only at call time as a ClassCastException.
 */
class FunctionWrapper(
    val target: Any?,
    val kind: Int
) : Consumer<Any?>, Function<Any, Any?>,
    Predicate<Any>, SingleOnSubscribe<Any>, BiFunction<Any, Any, Any?> {
    /**
     * Kinds 1 and 2 go to a ValueMapper, and kinds 6, 7, 11 and 12 go to a RepositoryCallback.
     * Kind 3 updates a food list in place, and every other kind goes to a RepositoryMapper. Any
     * result from the target is discarded.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            1 ->{ (this.target as ValueMapper).invoke(value)
                return
            }
            2 ->{(this.target as ValueMapper).invoke(value)
                return
            }
            6 ->{ (this.target as RepositoryCallback).invoke(value)
                return
            }
            7 ->{(this.target as RepositoryCallback).invoke(value)
                return
            }
            11 ->{(this.target as RepositoryCallback).invoke(value)
                return
            }
            12 -> {
                (this.target as RepositoryCallback).invoke(value)
                return
            }
            3 ->{
                    // The cast to List<Food> is unchecked, so a list of another element type fails
                    // only inside the loop.
                    value as List<Food>
                    val target = this.target as RepositoryProvider
                    for (food in value) {
                        // Each incoming food is looked up by id in the target's cacheStore, and a
                        // cached isFavorite is copied onto it. For example, if the cache marks id
                        // "a" as favourite and the incoming "a" is not, the incoming item becomes
                        // favourite. Foods missing from the cache keep their own flag.
                        val food2 = target.cacheStore.getFoodById(food.id)
                        if (food2 != null)
                            food.isFavorite = food2.isFavorite
                    }
                    return
                }
            else -> {
                (this.target as RepositoryMapper).invoke(value)
                return
            }
        }
        // Every branch returns before this point
        throw NullPointerException()
    }

    /**
     * Everything runs synchronously on the subscribing thread, and the target must be a
     * TrackerRepository.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val tracker = target as TrackerRepository
        val trackerDao: TrackerItemDao = tracker.trackerDao
        val userId: String = tracker.prefUtil.accessToken
        val sqLiteStatement = RoomSQLiteQuery.acquire(
            "SELECT * from TrackerItem where " +
              " TrackerItem.userId = ? AND TrackerItem.`plan` = ?", 2
        )
        if (userId == null) {
            sqLiteStatement.bindNull(1)
        } else {
            sqLiteStatement.bindString(1, userId)
        }
        // The plan is bound as the integer DbConverters gives for KEEPING_KETO, so only rows
        // stored with that plan value are returned for the current access-token user.
        sqLiteStatement.bindLong(
            2, DbConverters.getDietPlanValue(
                MealPlan2.KEEPING_KETO
            ).toLong()
        )
        // Reaching the database needs the generated TrackerItemDao_Impl; any other DAO
        // implementation throws a ClassCastException here.
        val db = (trackerDao as app.db.dao.TrackerItemDao_Impl).db
        db.assertNotSuspendingTransaction()
        // The arguments false and null mean the cursor is not copied and no cancellation signal is
        // used.
        val cursor = query(db, sqLiteStatement, false, null)
        val `_result`: ArrayList<TrackerItem> = try {
            // Each lookup throws if the column is missing from the result, so the TrackerItem
            // table must contain every one of these columns.
            val `_cursorIndexOfId` = getColumnIndexOrThrow(cursor, "id")
            val `_cursorIndexOfTrackerDate` = getColumnIndexOrThrow(cursor, "trackerDate")
            val `_cursorIndexOfDateCreated` = getColumnIndexOrThrow(cursor, "dateCreated")
            val `_cursorIndexOfDateModified` =
                getColumnIndexOrThrow(cursor, "dateModified")
            val `_cursorIndexOfUserId` = getColumnIndexOrThrow(cursor, "userId")
            val `_cursorIndexOfPlan` = getColumnIndexOrThrow(cursor, "plan")
            val `_cursorIndexOfPoints` = getColumnIndexOrThrow(cursor, "points")
            val `_cursorIndexOfName` = getColumnIndexOrThrow(cursor, "name")
            val `_cursorIndexOfDescription` = getColumnIndexOrThrow(cursor, "description")
            val `_cursorIndexOfTrackedId` = getColumnIndexOrThrow(cursor, "trackedId")
            val `_cursorIndexOfTrackerType` = getColumnIndexOrThrow(cursor, "trackerType")
            val `_cursorIndexOfServingQuantity` =
                getColumnIndexOrThrow(cursor, "servingQuantity")
            val `_cursorIndexOfServingSize` = getColumnIndexOrThrow(cursor, "servingSize")
            val `_cursorIndexOfDuration` = getColumnIndexOrThrow(cursor, "duration")
            val `_cursorIndexOfWeight` = getColumnIndexOrThrow(cursor, "weight")
            val `_cursorIndexOfCalories` = getColumnIndexOrThrow(cursor, "calories")
            val `_cursorIndexOfProtein` = getColumnIndexOrThrow(cursor, "protein")
            val `_cursorIndexOfFat` = getColumnIndexOrThrow(cursor, "fat")
            val `_cursorIndexOfCarbs` = getColumnIndexOrThrow(cursor, "carbs")
            val `_cursorIndexOfFilling` = getColumnIndexOrThrow(cursor, "filling")
            val `_cursorIndexOfIsSynced` = getColumnIndexOrThrow(cursor, "isSynced")
            val `_cursorIndexOfIsDeleted` = getColumnIndexOrThrow(cursor, "isDeleted")
            val `_cursorIndexOfIsZero` = getColumnIndexOrThrow(cursor, "isZero")
            val `_cursorIndexOfFoodType` = getColumnIndexOrThrow(cursor, "foodType")
            val items = ArrayList<TrackerItem>(cursor.getCount())
            while (cursor.moveToNext()) {
                val trackerItem = TrackerItem()
                // A NULL id becomes an empty string, whereas the other nullable text columns stay
                // null.
                if (cursor.isNull(`_cursorIndexOfId`)) {
                    trackerItem.id = ""
                } else {
                    trackerItem.id = cursor.getString(`_cursorIndexOfId`)
                }
                // The three date columns hold epoch milliseconds, which are wrapped directly in
                // DateTime.
                val trackerDateMillis = cursor.getLong(`_cursorIndexOfTrackerDate`)
                trackerItem.trackerDate = DateTime(trackerDateMillis)
                val dateCreatedMillis = cursor.getLong(`_cursorIndexOfDateCreated`)
                trackerItem.dateCreated = DateTime(dateCreatedMillis)
                val dateModifiedMillis = cursor.getLong(`_cursorIndexOfDateModified`)
                trackerItem.dateModified = DateTime(dateModifiedMillis)
                if (cursor.isNull(`_cursorIndexOfUserId`)) {
                    trackerItem.userId = null
                } else {
                    trackerItem.userId = cursor.getString(`_cursorIndexOfUserId`)
                }
                // Plan, trackerType and foodType are stored as integers and turned back into enums
                // through DbConverters.
                val planValue = cursor.getInt(`_cursorIndexOfPlan`)
                trackerItem.plan = DbConverters.toDietPlan(planValue)
                trackerItem.points = cursor.getDouble(`_cursorIndexOfPoints`)
                if (cursor.isNull(`_cursorIndexOfName`)) {
                    trackerItem.name = null
                } else {
                    trackerItem.name = cursor.getString(`_cursorIndexOfName`)
                }
                if (cursor.isNull(`_cursorIndexOfDescription`)) {
                    trackerItem.description = null
                } else {
                    trackerItem.description = cursor.getString(`_cursorIndexOfDescription`)
                }
                if (cursor.isNull(`_cursorIndexOfTrackedId`)) {
                    trackerItem.trackedId = null
                } else {
                    trackerItem.trackedId = cursor.getString(`_cursorIndexOfTrackedId`)
                }
                val trackerTypeValue = cursor.getInt(`_cursorIndexOfTrackerType`)
                trackerItem.trackerType = DbConverters.toMealType(trackerTypeValue)
                trackerItem.servingQuantity = cursor.getDouble(`_cursorIndexOfServingQuantity`)
                if (cursor.isNull(`_cursorIndexOfServingSize`)) {
                    trackerItem.servingSize = null
                } else {
                    trackerItem.servingSize = cursor.getString(`_cursorIndexOfServingSize`)
                }
                trackerItem.duration = cursor.getDouble(`_cursorIndexOfDuration`)
                trackerItem.weight = cursor.getDouble(`_cursorIndexOfWeight`)
                trackerItem.calories = cursor.getDouble(`_cursorIndexOfCalories`)
                trackerItem.protein = cursor.getDouble(`_cursorIndexOfProtein`)
                trackerItem.fat = cursor.getDouble(`_cursorIndexOfFat`)
                trackerItem.carbs = cursor.getDouble(`_cursorIndexOfCarbs`)
                // The flags are stored as integers, and any non-zero value means true; for
                // example, 2 reads as true and 0 as false.
                val fillingValue = cursor.getInt(`_cursorIndexOfFilling`)
                trackerItem.filling = fillingValue != 0
                val isSyncedValue = cursor.getInt(`_cursorIndexOfIsSynced`)
                trackerItem.isSynced = isSyncedValue != 0
                val isDeletedValue = cursor.getInt(`_cursorIndexOfIsDeleted`)
                trackerItem.isDeleted = isDeletedValue != 0
                val isZeroValue = cursor.getInt(`_cursorIndexOfIsZero`)
                trackerItem.isZero = isZeroValue != 0
                val foodTypeValue = cursor.getInt(`_cursorIndexOfFoodType`)
                trackerItem.foodType = DbConverters.toFoodEntryType(foodTypeValue)
                items.add(trackerItem)
            }
            items
        } finally {
            cursor.close()
            sqLiteStatement.release()
        }
        // The whole list is emitted once, and an empty list is emitted when no rows match.
        // Exceptions thrown above leave subscribe before onSuccess is reached.
        emitter.onSuccess(`_result`)
    }

    /**
     * Returns whatever the chosen target returns. Kinds 8 and 28 build their own result instead.
     */
    override fun apply(value: Any): Any? {
        when (this.kind) {
            0 -> return (this.target as RepositoryCallback).invoke(value)
            8 -> {
                // In kind 8 the target holds the source contacts, and the value is the list that
                // gets enriched and returned as the same instance.
                value as List<ContactUser>
                val contactUsers = this.target as List<ContactUser>
                for (sup in contactUsers) {
                    for (sub in value) {
                        // Two contacts match when md5Phone + name are equal as joined strings. The
                        // break copies onto the first matching entry only, and a later matching
                        // source overwrites what an earlier one wrote.
                        if ((sup.md5Phone + sup.name) == (sub.md5Phone + sub.name)) {
                            sub.localPhone = sup.localPhone
                            sub.thumbnail = sup.thumbnail
                            break
                        }
                    }
                }
                return value
            }
            13 -> {
                return (this.target as RepositoryCallback).invoke(value)
            }
            15 -> {
                return(this.target as RepositoryCallback).invoke(value)
            }
            17 -> {
                // Kinds 17 and 19 expect a Throwable as the value; any other value throws a
                // ClassCastException.
                return(this.target as ProgressFallbackMapper).invoke(value as Throwable)
            }
            19 -> {
                return(this.target as ProgressFallbackMapper).invoke(value as Throwable)
            }
            24 -> {
                return (target as RepositoryCallback).invoke(value)
            }
            14 -> {
                return(this.target as TrackerItemMapper2).invoke(value)
            }
            20 -> {
                return(this.target as FoodSelectionCallback).invoke(value)
            }
            22 ->{
                return(this.target as TrackerItemMapper2).invoke(value)
            }
            23 ->{
                return(this.target as FoodSelectionCallback).invoke(value)
            }
            27 ->{
                return(this.target as TrackerItemsMapper).invoke(value)
            }
            28 ->{
                (this.target as TrackerItemsMapper).invoke(value)
                // The mapper's result is dropped, and TRUE is returned whatever happened.
                return java.lang.Boolean.TRUE
            }
            18 -> {
                return (target as TrackerRepositoryLambda).invoke(value)
            }
            4 -> error("No FunctionWrapper apply body for kind $kind (FunctionWrapperRest.kt)")
            else -> return (this.target as UserRepoFunction1).invoke(value)

        }
    }

    /**
     * The kind is ignored. The callback's result must be a non-null Boolean, otherwise the cast
     * throws.
     */
    override fun test(value: Any): Boolean {
        return (this.target as RepositoryCallback).invoke(value) as Boolean
    }

    override fun apply(first: Any, second: Any): Any {
        // The kind is ignored, and a null result from the dispatcher throws a
        // NullPointerException.
        return (this.target as DefinitionDispatcher).invoke(first, second)!!
    }
}
