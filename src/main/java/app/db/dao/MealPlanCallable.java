/*
 * Runs a Room query on the owning DAO's database and turns at most the first result row into a
 * MealPlan or a MealPlanItem, depending on kind. Kind 0 reads a MealPlan and returns null when
 * there is no row; kind 1 reads the same way but throws EmptyResultSetException instead; every
 * other kind reads a MealPlanItem and returns null when there is no row. Each branch closes its
 * cursor in finally, and finalize releases the query once the callable is garbage-collected.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.entities.MealPlan;
import com.evdanor.itb.common.entities.MealPlanItem;
import com.evdanor.itb.common.entities.MealPlanType;
import com.evdanor.itb.common.entities.MealType;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class MealPlanCallable implements Callable {

   /**
    * Supplies the database; only its database field is used here.
    */
   public final MealPlanDao_Impl owner;
   public final RoomSQLiteQuery query;
   /**
    * 0, 1, or anything else; chooses the result type and how an empty result is handled.
    */
   public final int kind;

    public MealPlanCallable(MealPlanDao_Impl mealPlanDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = mealPlanDao;
        this.query = roomSQLiteQuery;
    }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            // Returns a live cursor: false skips copying it into memory and null means no
            // cancellation signal.
            Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
            MealPlan plan;
            try {
               // All seventeen columns are resolved by name before the first row is read; a
               // missing column throws IllegalArgumentException even when the result is empty.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int planIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan");
               int isFlaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFlagged");
               int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
               int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
               int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
               int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
               int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
               int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
               int servingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
               int discussionsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discussionsCount");
               int usersCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usersCount");
               // Only the first row is mapped and any later rows are ignored, so a query matching
               // several plans yields just the first.
               if (cursor.moveToFirst()) {
                  // Text columns map NULL to null rather than to an empty string.
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                  String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                  String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                  // plan is read with getInt and no null check, then converted by
                  // MealPlanType.fromOrdinal.
                  MealPlanType planType = MealPlanType.fromOrdinal(cursor.getInt(planIndex));
                  // Flags are stored as integers: 0 is false, any other value, such as 1, is true.
                  boolean isFlagged = cursor.getInt(isFlaggedIndex) != 0;
                  boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
                  // Times are read as epoch milliseconds; for example 0 gives the start of 1970
                  // UTC, shown in Joda's default time zone.
                  DateTime created = new DateTime(cursor.getLong(createdIndex));
                  DateTime updated = new DateTime(cursor.getLong(updatedIndex));
                  DateTime startDate = new DateTime(cursor.getLong(startDateIndex));
                  // A NULL tags column passes null into DbConverters.parseJsonStringList.
                  List tags = DbConverters.parseJsonStringList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                  // days is a primitive int, unlike servings below, which keeps NULL as a null
                  // Double.
                  int days = cursor.getInt(daysIndex);
                  Double servings;
                  if (cursor.isNull(servingsIndex)) {
                     servings = null;
                  } else {
                     servings = cursor.getDouble(servingsIndex);
                  }
                  int discussionsCount = cursor.getInt(discussionsCountIndex);
                  int usersCount = cursor.getInt(usersCountIndex);
                  // Arguments follow the column order resolved above; swapping two of the same
                  // type would still compile, so keep this order in step with the MealPlan
                  // constructor.
                  plan = new MealPlan(id, userId, parentId, title, description, image, planType, isFlagged, isDeleted,
                        created, updated, startDate, tags, days, servings, discussionsCount, usersCount);
               } else {
                  // No row means a null result for kind 0, so callers of this kind must handle
                  // null.
                  plan = null;
               }
            } finally {
               // Closed in finally so an exception during mapping does not leak the cursor.
               cursor.close();
            }
            return plan;
         }
         // Same column mapping as case 0; the only difference is how a missing row is reported.
         case 1: {
            ITrackBitesDB_Impl database = this.owner.database;
            RoomSQLiteQuery query = this.query;
            // Local copies of database and query; query is also needed for the error message
            // below.
            Cursor cursor = DBUtil.query(database, query, false, null);
            MealPlan plan;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int planIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan");
               int isFlaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFlagged");
               int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
               int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
               int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
               int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
               int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
               int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
               int servingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
               int discussionsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discussionsCount");
               int usersCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usersCount");
               if (cursor.moveToFirst()) {
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                  String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                  String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                  String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                  String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                  MealPlanType planType = MealPlanType.fromOrdinal(cursor.getInt(planIndex));
                  boolean isFlagged = cursor.getInt(isFlaggedIndex) != 0;
                  boolean isDeleted = cursor.getInt(isDeletedIndex) != 0;
                  DateTime created = new DateTime(cursor.getLong(createdIndex));
                  DateTime updated = new DateTime(cursor.getLong(updatedIndex));
                  DateTime startDate = new DateTime(cursor.getLong(startDateIndex));
                  List tags = DbConverters.parseJsonStringList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                  int days = cursor.getInt(daysIndex);
                  Double servings;
                  if (cursor.isNull(servingsIndex)) {
                     servings = null;
                  } else {
                     servings = cursor.getDouble(servingsIndex);
                  }
                  int discussionsCount = cursor.getInt(discussionsCountIndex);
                  int usersCount = cursor.getInt(usersCountIndex);
                  plan = new MealPlan(id, userId, parentId, title, description, image, planType, isFlagged, isDeleted,
                        created, updated, startDate, tags, days, servings, discussionsCount, usersCount);
               } else {
                  plan = null;
               }
               // Checked inside try so the finally block still closes the cursor when the
               // exception is thrown.
               if (plan == null) {
                  // The message includes the query's SQL so the failing lookup can be identified.
                  throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
               }
            } finally {
               cursor.close();
            }
            // Never null here, because an empty result has already thrown.
            return plan;
         }
         // Every kind other than 0 and 1 reads a meal plan item row rather than a plan.
         default: {
            ITrackBitesDB_Impl database = this.owner.database;
            RoomSQLiteQuery query = this.query;
            // Starts as null so a NULL mealPlanServingUnit column leaves the unit null; it is only
            // assigned when the column has a value.
            String servingUnit = null;
            // Stays null when the query returns no row, which is then the result.
            MealPlanItem item = null;
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
               // The serving columns are named mealPlanServingUnit and mealPlanServingQuantity in
               // the result, not unit and quantity.
               int mealPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealPlanId");
               int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
               int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
               int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
               int mealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal");
               int servingUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealPlanServingUnit");
               int servingQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealPlanServingQuantity");
               if (cursor.moveToFirst()) {
                  String mealPlanId = cursor.isNull(mealPlanIdIndex) ? null : cursor.getString(mealPlanIdIndex);
                  String itemId = cursor.isNull(itemIdIndex) ? null : cursor.getString(itemIdIndex);
                  // itemType is kept as a raw int and passed to MealPlanItem unconverted.
                  int itemType = cursor.getInt(itemTypeIndex);
                  int day = cursor.getInt(dayIndex);
                  // meal is read with no null check and converted by EnumConverters.intToMealType.
                  MealType meal = EnumConverters.intToMealType(cursor.getInt(mealIndex));
                  if (!cursor.isNull(servingUnitIndex)) {
                     servingUnit = cursor.getString(servingUnitIndex);
                  }
                  // Read as a primitive double with no null check, unlike the unit above.
                  double servingQuantity = cursor.getDouble(servingQuantityIndex);
                  item = new MealPlanItem(mealPlanId, itemId, itemType, day, meal, servingUnit, servingQuantity);
               }
            } finally {
               cursor.close();
            }
            return item;
         }
      }
   }

    /**
     * Releases the query once the callable is collected; each of the three branches does the same.
     */
    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            case 1:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }
}
