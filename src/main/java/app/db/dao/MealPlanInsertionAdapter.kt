/*
 * Binds either a MealPlan or a MealPlanItem to a Room insert statement, and the mode chooses
 * which. createQuery supplies the SQL and bind fills its placeholders for each entity, so the two
 * must agree on column order and count. Modes 0 and 2 write all 17 MealPlan columns: mode 0
 * replaces a clashing row and mode 2 keeps it. Any other mode writes the 7 MealPlanItem columns
 * with replace. Absent text and servings bind as SQL NULL, booleans as 1 or 0, and dates as longs
 * through DbConverters.
 */
package app.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.converters.EnumConverters
import com.evdanor.itb.common.db.ITrackBitesDB_Impl
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.google.gson.Gson

class MealPlanInsertionAdapter(
    val dao: MealPlanDao_Impl,
    database: ITrackBitesDB_Impl,
    val mode: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Indexes are 1-based and follow the column list that createQuery gives for the same mode.
     * value must be a MealPlan in modes 0 and 2 and a MealPlanItem otherwise, or the cast throws.
     */
    public override fun bind(stmt: SupportSQLiteStatement, value: Any) {
        when (mode) {
            0, 2 -> {
                val plan = value as MealPlan
                val id = plan.id
                // Each nullable text field binds NULL when missing, because bindString takes only
                // a non-null string.
                if (id == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, id)
                }
                val userId = plan.userId
                if (userId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, userId)
                }
                val parentId = plan.parentId
                if (parentId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, parentId)
                }
                val title = plan.title
                if (title == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, title)
                }
                val description = plan.description
                if (description == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, description)
                }
                val image = plan.image
                if (image == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, image)
                }
                // The plan type is stored by its ordinal
                stmt.bindLong(7, plan.plan.ordinal.toLong())
                // Booleans are stored as 1 for true and 0 for false.
                stmt.bindLong(8, if (plan.isFlagged) 1L else 0L)
                stmt.bindLong(9, if (plan.isDeleted) 1L else 0L)
                // dateToTimestamp accepts a possibly null date, as startDate can be null, and must
                // return a plain long for bindLong.
                stmt.bindLong(10, DbConverters.dateToTimestamp(plan.created))
                stmt.bindLong(11, DbConverters.dateToTimestamp(plan.updated))
                stmt.bindLong(12, DbConverters.dateToTimestamp(plan.startDate))
                val tags: List<String>? = plan.tags
                // A null tag list is stored as an empty string rather than NULL, and a list is
                // stored as its JSON array, e.g. ["vegan","quick"]. The trailing ?: covers a null
                // result from toJson.
                val j = (if (tags == null) "" else Gson().toJson(tags)) ?: ""
                stmt.bindString(13, j)
                stmt.bindLong(14, plan.days.toLong())
                val servings = plan.servings
                if (servings == null) {
                    stmt.bindNull(15)
                } else {
                    // servings is stored as a REAL only when present.
                    stmt.bindDouble(15, servings)
                }
                stmt.bindLong(16, plan.discussionsCount.toLong())
                stmt.bindLong(17, plan.usersCount.toLong())
            }
            else -> {
                val item = value as MealPlanItem
                val mealPlanId = item.mealPlanId
                if (mealPlanId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, mealPlanId)
                }
                val itemId = item.itemId
                if (itemId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, itemId)
                }
                stmt.bindLong(3, item.itemType.toLong())
                stmt.bindLong(4, item.day.toLong())
                // The meal enum is stored as the int that EnumConverters.mealTypeToInt gives for
                // it.
                stmt.bindLong(5, EnumConverters.mealTypeToInt(item.meal).toLong())
                val servingUnit = item.mealPlanServingUnit
                if (servingUnit == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, servingUnit)
                }
                stmt.bindDouble(7, item.mealPlanServingQuantity)
            }
        }
    }

    /**
     * The column order in each string fixes the placeholder indexes used in bind, so adding a
     * column means changing both.
     */
    public override fun createQuery(): String {
        return when (mode) {
            // OR REPLACE deletes any row that clashes on a unique key and then inserts the new
            // one.
            0 -> "INSERT OR REPLACE INTO `MealPlan` (`id`,`userId`,`parentId`,`title`,`description`,`image`,`plan`,`isFlagged`,`isDeleted`,`created`,`updated`,`startDate`,`tags`,`days`,`servings`,`discussionsCount`,`usersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Mode 2 keeps a stored plan row as it is.
            2 -> "INSERT OR IGNORE INTO `MealPlan` (`id`,`userId`,`parentId`,`title`,`description`,`image`,`plan`,`isFlagged`,`isDeleted`,`created`,`updated`,`startDate`,`tags`,`days`,`servings`,`discussionsCount`,`usersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `MealPlanItem` (`mealPlanId`,`itemId`,`itemType`,`day`,`meal`,`mealPlanServingUnit`,`mealPlanServingQuantity`) VALUES (?,?,?,?,?,?,?)"
        }
    }
}
