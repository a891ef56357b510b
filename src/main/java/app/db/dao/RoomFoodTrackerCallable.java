/*
 * Runs one Room query chosen by classId and turns the rows of its cursor into Food or TrackerItem
 * objects. The constructor stores the DAO, the prepared RoomSQLiteQuery and the selector. call()
 * then dispatches to one of several nearly identical mappers, each of which opens a cursor through
 * DBUtil.query, resolves every column index by name, fills entity fields row by row and closes the
 * cursor in a finally block. The mappers differ in three ways: whether they return one object or a
 * list, whether an empty result throws, and whether the query is released at the end of call() or
 * later by finalize(). Releasing hands the query back to Room's pool, so that choice decides
 * whether one instance may run call() more than once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.TrackerItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements Callable with an Object result, so the caller has to cast the return value to
 * whatever its chosen classId produces. classId 0 yields a Food, classId 1 a Food or null,
 * classIds 6 and 7 an ArrayList of TrackerItem, and every other value an ArrayList of Food. The
 * three fields are final, so one instance is bound to one query and one mapping for its whole
 * life.
 */
public final class RoomFoodTrackerCallable implements Callable<Object> {
    // Selects which query mapping call() runs.
    public final int classId;
    /**
     * The DAO is used only for its database field, which every mapper passes to DBUtil.query. The
     * field is read again on each call() rather than captured once. If a null DAO is passed to the
     * constructor, nothing fails until call() dereferences it.
     */
    public final FoodDao_Impl database;
    /**
     * The prepared statement with its arguments already bound by whoever built this object. Every
     * mapper runs it unchanged. Each mapper also declares a local Cursor named query, which hides
     * this field inside the method, so every use of the statement itself is written as this.query.
     * Release of this object happens either inside call() or in finalize(), depending on classId,
     * and never in both.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the DAO, the query and the selector in that order. None of them is validated here. A
     * null DAO or query surfaces only when call() or finalize() dereferences it. An unrecognised
     * selector is not rejected: call() sends it to its default branch, and finalize() sends it to
     * its own default branch.
     */
    public RoomFoodTrackerCallable(FoodDao_Impl foodDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.classId = i;
        this.database = foodDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Used by classId 0. Maps at most one row into a Food and throws EmptyResultSetException when
     * the result has no rows, so an absent row is treated as an error rather than as null. The
     * cursor is closed in finally on both the return path and the throw path. this.query is not
     * released here; for classId 0 that happens in finalize(), which leaves this instance able to
     * execute the statement again on a later call().
     */
    private final Object loadFoodOrThrow() {
        // Opens the cursor with the copy flag false and no cancellation signal, so rows are read
        // directly from the cursor the database returns. The cursor is created before the try, so
        // if DBUtil.query itself throws, there is nothing to close and the finally block is never
        // entered.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // All 43 column indexes are resolved before any row is read. A result set that lacks
            // any of these names therefore fails here with IllegalArgumentException, and no partly
            // filled Food is produced. Because the lookup is by name, the order of columns in the
            // SELECT does not matter, but every name must match the column exactly.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            // Stays null unless a row is mapped. The later null test on this variable, rather than
            // the cursor position, decides between returning a result and throwing.
            Food food = null;
            // moveToFirst returns false for an empty result, so the whole mapping block is
            // skipped. When the query yields several rows, only the first is read and the rest are
            // ignored without error. For example, a three-row result returns the Food built from
            // the first row, so any ordering or LIMIT that picks the intended row has to be in the
            // SQL.
            if (query.moveToFirst()) {
                // The row is mapped into food2 and handed to food only after all 43 columns have
                // been read. If any getter or converter throws partway through, the exception
                // leaves this method after the finally block closes the cursor, and no Food is
                // returned.
                Food food2 = new Food();
                // Nullable text columns are tested with isNull first, so a SQL NULL becomes a Java
                // null and getString is reached only for non-null cells. The same guard wraps
                // every nullable String and Double field below. Without it, a field could not keep
                // the difference between a missing value and whatever the getter yields for NULL.
                if (query.isNull(columnIndexOrThrow)) {
                    food2.id = null;
                } else {
                    food2.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food2.sourceId = null;
                } else {
                    food2.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food2.name = null;
                } else {
                    food2.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food2.nutritionId = null;
                } else {
                    food2.nutritionId = query.getString(columnIndexOrThrow4);
                }
                // The ten numeric columns from calories through servingQuantity are read with
                // getDouble and no isNull guard, so these fields always receive a primitive value
                // and never null. Values are stored as they come, with no unit change or rounding:
                // a stored calories value of 123.45 appears as 123.45 on the Food.
                food2.calories = query.getDouble(columnIndexOrThrow5);
                food2.protein = query.getDouble(columnIndexOrThrow6);
                food2.totalFat = query.getDouble(columnIndexOrThrow7);
                food2.carbs = query.getDouble(columnIndexOrThrow8);
                food2.fiber = query.getDouble(columnIndexOrThrow9);
                food2.sugar = query.getDouble(columnIndexOrThrow10);
                food2.satFat = query.getDouble(columnIndexOrThrow11);
                food2.cholesterol = query.getDouble(columnIndexOrThrow12);
                food2.sodium = query.getDouble(columnIndexOrThrow13);
                food2.servingQuantity = query.getDouble(columnIndexOrThrow14);
                // bites and the five points columns after it go into nullable fields. NULL stays
                // null, while a stored 0 becomes 0.0, so callers can tell an unset value from a
                // real zero. For example, a row with classicPoints NULL and smartPoints 3 yields a
                // Food with classicPoints null and smartPoints 3.0.
                if (query.isNull(columnIndexOrThrow15)) {
                    food2.bites = null;
                } else {
                    food2.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food2.classicPoints = null;
                } else {
                    food2.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food2.plusPoints = null;
                } else {
                    food2.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food2.smartPoints = null;
                } else {
                    food2.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food2.flexPoints = null;
                } else {
                    food2.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food2.freshPoints = null;
                } else {
                    food2.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                // SQLite has no boolean type, so flags are stored as integers and decoded with a
                // non-zero test. 1, or any other non-zero value such as 2 or -1, gives true; only
                // 0 gives false. The same rule decodes isFavorite and the six flags from isSynced
                // to isManualPoints.
                food2.filling = query.getInt(columnIndexOrThrow21) != 0;
                // foodType is stored as an integer code and turned back into its value by
                // DbConverters.toFoodEntryType. The column is read with getInt and no isNull test,
                // so the mapping from stored number to value lies entirely in that converter.
                // Whatever code writes this column must use the same numbering.
                food2.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food2.servingSize = null;
                } else {
                    food2.servingSize = query.getString(columnIndexOrThrow23);
                }
                // servingWeightGrams sits among the text columns but is numeric. It uses the
                // isNull guard, so a missing weight stays null rather than turning into a number
                // the way the plain nutrient columns would.
                if (query.isNull(columnIndexOrThrow24)) {
                    food2.servingWeightGrams = null;
                } else {
                    food2.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food2.logo = null;
                } else {
                    food2.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food2.description = null;
                } else {
                    food2.description = query.getString(columnIndexOrThrow26);
                }
                food2.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                // sourceType goes through DbConverters while source further down goes through
                // EnumConverters. Each column must stay paired with the converter matching how it
                // was written.
                food2.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                // servingsJson is carried over as raw text. Nothing in this mapper parses or
                // checks it, so its content is not validated at this point.
                if (query.isNull(columnIndexOrThrow29)) {
                    food2.servingsJson = null;
                } else {
                    food2.servingsJson = query.getString(columnIndexOrThrow29);
                }
                // userId is copied as stored and not compared with anything. Rows belonging to any
                // user reach the caller unless the SQL in this.query restricts them.
                if (query.isNull(columnIndexOrThrow30)) {
                    food2.userId = null;
                } else {
                    food2.userId = query.getString(columnIndexOrThrow30);
                }
                // brand here and brandName further down are two separate columns filled into
                // separate fields. The mapper neither merges them nor prefers one, so a Food may
                // carry one, both or neither.
                if (query.isNull(columnIndexOrThrow31)) {
                    food2.brand = null;
                } else {
                    food2.brand = query.getString(columnIndexOrThrow31);
                }
                // The sync, verification, deletion and edit flags are plain integer reads. A row
                // marked deleted is mapped exactly like any other, so filtering on isDeleted has
                // to happen in the SQL of this.query, because none happens here.
                food2.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food2.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food2.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food2.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food2.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food2.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food2.brandName = null;
                } else {
                    food2.brandName = query.getString(columnIndexOrThrow38);
                }
                // categoryId is nullable text. A NULL leaves the field null; nothing here looks
                // the category up.
                if (query.isNull(columnIndexOrThrow39)) {
                    food2.categoryId = null;
                } else {
                    food2.categoryId = query.getString(columnIndexOrThrow39);
                }
                // source and mealType are decoded with EnumConverters, not DbConverters. Both
                // receive a plain int with no null check.
                food2.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food2.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                // day is copied as a raw integer with no conversion and no isNull test, so a NULL
                // cell gives whatever getInt returns for it rather than a null field.
                food2.day = query.getInt(columnIndexOrThrow42);
                // partnerId is the last nullable text column. Like the others, a NULL leaves the
                // field null instead of becoming an empty string.
                if (query.isNull(columnIndexOrThrow43)) {
                    food2.partnerId = null;
                } else {
                    food2.partnerId = query.getString(columnIndexOrThrow43);
                }
                // Handing the finished object to food is what turns the later null test into a
                // check of whether a row existed.
                food = food2;
            }
            // A non-null food means the first row was mapped and is returned. The finally block
            // still runs after the return value is fixed, so the cursor is closed before the
            // caller receives the Food.
            if (food != null) {
                return food;
            }
            // Reached only when moveToFirst found no row. The message appends the statement text
            // from getSql(), which carries the SQL with its placeholders, not the bound values.
            // EmptyResultSetException is Room's unchecked exception for an empty single-result
            // query, so a caller can tell "no row" apart from other database errors.
            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {
            // Closing here frees the cursor on every exit, including the throw above. The query
            // object stays acquired until finalize() releases it for classId 0.
            query.close();
        }
    }

    /**
     * Used by classId 1. Applies the same single-row mapping as the classId 0 mapper, but an empty
     * result returns null instead of throwing. The query is released in finally, so call() on a
     * classId 1 instance must run only once. Columns, null handling and converters match the
     * classId 0 mapper exactly, so a change to one single-row mapper has to be repeated in the
     * other.
     */
    private final Object loadFoodOrNull() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Column lookups run inside the try. A missing column therefore still reaches the
            // finally block, which closes the cursor and releases the query before the
            // IllegalArgumentException leaves this method.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            Food food = null;
            // An empty result leaves food null and skips the mapping. Rows after the first are
            // ignored here too, so several matches still produce a single Food.
            if (query.moveToFirst()) {
                Food food2 = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food2.id = null;
                } else {
                    food2.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food2.sourceId = null;
                } else {
                    food2.sourceId = query.getString(columnIndexOrThrow2);
                }
                // A NULL name gives a Food whose name is null. The mapper returns such a row
                // rather than rejecting it, so callers that display the name must handle null.
                if (query.isNull(columnIndexOrThrow3)) {
                    food2.name = null;
                } else {
                    food2.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food2.nutritionId = null;
                } else {
                    food2.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food2.calories = query.getDouble(columnIndexOrThrow5);
                food2.protein = query.getDouble(columnIndexOrThrow6);
                food2.totalFat = query.getDouble(columnIndexOrThrow7);
                food2.carbs = query.getDouble(columnIndexOrThrow8);
                food2.fiber = query.getDouble(columnIndexOrThrow9);
                food2.sugar = query.getDouble(columnIndexOrThrow10);
                food2.satFat = query.getDouble(columnIndexOrThrow11);
                food2.cholesterol = query.getDouble(columnIndexOrThrow12);
                food2.sodium = query.getDouble(columnIndexOrThrow13);
                food2.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food2.bites = null;
                } else {
                    food2.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food2.classicPoints = null;
                } else {
                    food2.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food2.plusPoints = null;
                } else {
                    food2.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food2.smartPoints = null;
                } else {
                    food2.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food2.flexPoints = null;
                } else {
                    food2.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food2.freshPoints = null;
                } else {
                    food2.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food2.filling = query.getInt(columnIndexOrThrow21) != 0;
                food2.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food2.servingSize = null;
                } else {
                    food2.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food2.servingWeightGrams = null;
                } else {
                    food2.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food2.logo = null;
                } else {
                    food2.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food2.description = null;
                } else {
                    food2.description = query.getString(columnIndexOrThrow26);
                }
                food2.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food2.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food2.servingsJson = null;
                } else {
                    food2.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food2.userId = null;
                } else {
                    food2.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food2.brand = null;
                } else {
                    food2.brand = query.getString(columnIndexOrThrow31);
                }
                food2.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food2.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food2.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food2.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food2.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food2.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food2.brandName = null;
                } else {
                    food2.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food2.categoryId = null;
                } else {
                    food2.categoryId = query.getString(columnIndexOrThrow39);
                }
                food2.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food2.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food2.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food2.partnerId = null;
                } else {
                    food2.partnerId = query.getString(columnIndexOrThrow43);
                }
                food = food2;
            }
            // Returns either the mapped Food or null. A caller using classId 1 must check for
            // null, because no exception signals the empty case.
            return food;
        } finally {
            // The cursor is closed first and the query released second. This way no open cursor is
            // still tied to a query object that Room may hand out again once it is back in the
            // pool.
            query.close();
            // After this release, this.query belongs to Room's pool again. finalize() for classId
            // 1 falls to its default branch and does not release it a second time.
            this.query.release();
        }
    }

    /**
     * Used by classId 2. Maps every row into a Food and returns them in cursor order. Only the
     * cursor is closed in this method; this.query stays acquired until finalize() releases it for
     * classId 2, so call() can run the statement again on a later invocation.
     */
    private final Object loadFoodListWithRelease() {
        // Like every mapper here, the cursor is opened before the try. An exception from
        // DBUtil.query leaves with nothing to close, while any later exception goes through the
        // finally block.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            // The list is sized from getCount(). For a 25-row result, the backing array is
            // allocated once with 25 slots instead of growing as rows are added. An empty result
            // yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // A fresh cursor is positioned before the first row, so the first moveToNext lands on
            // row one and later calls visit every row in order. The loop ends when moveToNext
            // returns false past the last row. Each pass creates a new Food, so no field carries
            // over from one row to the next.
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                // Rows are appended in cursor order, so any ordering comes from the SQL. Nothing
                // here sorts rows or removes duplicates: two identical rows produce two separate
                // Food objects.
                arrayList.add(food);
            }
            // The list is returned as Object, and the caller casts it back to a list of Food.
            return arrayList;
        } finally {
            // Only the cursor is closed. Releasing the pooled query for classId 2 is left to
            // finalize().
            query.close();
        }
    }

    /**
     * Used by classId 3. Maps rows to Food exactly as the classId 2 and 4 mappers do, with the
     * same 43 columns, converters and null handling. Like them, it leaves this.query for
     * finalize() to release. Because each classId has its own body, a change to the Food columns
     * has to be made in every list mapper and in the default branch of call().
     */
    private final Object loadFoodListFromDatabase() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                // Nutrient columns are copied as stored, with no unit conversion or rounding. A
                // row holding 0 for protein gives 0.0, which cannot be told apart from an unset
                // value, unlike the nullable points fields.
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // Closes only the cursor. classId 3 is one of the cases in which finalize() releases
            // the query.
            query.close();
        }
    }

    /**
     * Used by classId 4. The same Food list mapping again. this.query stays acquired after the
     * cursor closes and is released when finalize() runs for classId 4.
     */
    private final Object loadFoodListFromQuery() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                // servingQuantity is a plain double, while servingSize below is nullable free
                // text. The two are stored independently, and nothing here checks that they agree.
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // The cursor is closed on every exit. The query release for classId 4 is in
            // finalize().
            query.close();
        }
    }

    /**
     * Used by classId 5. Same Food list mapping and same release arrangement as classIds 2 to 4:
     * the cursor closes in finally, and finalize() later releases the query for classId 5.
     */
    private final Object loadFoodListFallback() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                // id is nullable in this mapping as well. A row with a NULL id still produces a
                // Food, with id null, and is added to the list rather than skipped, so a returned
                // list can contain entries without an id.
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // Closing the cursor here is the only cleanup this method does.
            query.close();
        }
    }

    /**
     * Used by classId 7. Maps every row into a TrackerItem using 24 columns, a different set from
     * the Food mappers, and releases this.query in finally, so call() on a classId 7 instance must
     * run only once. The body matches the inline classId 6 branch of call() column for column, so
     * changes to TrackerItem columns belong in both places.
     */
    private final Object loadTrackerItemList() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            // The three timestamp columns are resolved by name like the rest. Unlike Food, this
            // entity has no nullable numeric columns here: every nullable field is text, namely
            // id, userId, name, description, trackedId and servingSize.
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "trackerDate");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateCreated");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "plan");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "trackedId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "trackerType");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "fat");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // One new TrackerItem per row. Every field the loop sets is assigned on each pass,
                // so no value leaks from an earlier row.
                TrackerItem trackerItem = new TrackerItem();
                if (query.isNull(columnIndexOrThrow)) {
                    trackerItem.id = null;
                } else {
                    trackerItem.id = query.getString(columnIndexOrThrow);
                }
                // Each of the three date columns is read as a long of milliseconds since the epoch
                // and wrapped in a Joda DateTime in the default time zone. For example, 86400000
                // becomes the instant exactly one day after the epoch, and 0 becomes the epoch
                // itself. There is no isNull test, and new always returns an object, so every
                // TrackerItem gets three non-null DateTime values.
                trackerItem.trackerDate = new DateTime(query.getLong(columnIndexOrThrow2));
                trackerItem.dateCreated = new DateTime(query.getLong(columnIndexOrThrow3));
                trackerItem.dateModified = new DateTime(query.getLong(columnIndexOrThrow4));
                if (query.isNull(columnIndexOrThrow5)) {
                    trackerItem.userId = null;
                } else {
                    trackerItem.userId = query.getString(columnIndexOrThrow5);
                }
                // plan is decoded from its integer code by DbConverters.toDietPlan. The column is
                // read with getInt and no null test, so that converter alone decides what each
                // stored number means.
                trackerItem.plan = DbConverters.toDietPlan(query.getInt(columnIndexOrThrow6));
                // points is a single non-null double on TrackerItem, whereas Food keeps one
                // nullable value for each of its five points columns.
                trackerItem.points = query.getDouble(columnIndexOrThrow7);
                if (query.isNull(columnIndexOrThrow8)) {
                    trackerItem.name = null;
                } else {
                    trackerItem.name = query.getString(columnIndexOrThrow8);
                }
                if (query.isNull(columnIndexOrThrow9)) {
                    trackerItem.description = null;
                } else {
                    trackerItem.description = query.getString(columnIndexOrThrow9);
                }
                // trackedId is nullable text copied as is. No further lookup is made with it here.
                if (query.isNull(columnIndexOrThrow10)) {
                    trackerItem.trackedId = null;
                } else {
                    trackerItem.trackedId = query.getString(columnIndexOrThrow10);
                }
                // trackerType uses DbConverters.toMealType, while Food.mealType uses
                // EnumConverters.intToMealType. Keep each column with its own converter rather than
                // unifying them.
                trackerItem.trackerType = DbConverters.toMealType(query.getInt(columnIndexOrThrow11));
                // servingQuantity through carbs are read as plain doubles. The fat column here is
                // named fat, not totalFat as in the Food mappers, so column names must not be
                // exchanged between the two entity mappings.
                trackerItem.servingQuantity = query.getDouble(columnIndexOrThrow12);
                if (query.isNull(columnIndexOrThrow13)) {
                    trackerItem.servingSize = null;
                } else {
                    trackerItem.servingSize = query.getString(columnIndexOrThrow13);
                }
                trackerItem.duration = query.getDouble(columnIndexOrThrow14);
                trackerItem.weight = query.getDouble(columnIndexOrThrow15);
                trackerItem.calories = query.getDouble(columnIndexOrThrow16);
                trackerItem.protein = query.getDouble(columnIndexOrThrow17);
                trackerItem.fat = query.getDouble(columnIndexOrThrow18);
                trackerItem.carbs = query.getDouble(columnIndexOrThrow19);
                // filling and the three flags after it use the same non-zero test as the Food
                // flags: 1 gives true and 0 gives false.
                trackerItem.filling = query.getInt(columnIndexOrThrow20) != 0;
                trackerItem.isSynced = query.getInt(columnIndexOrThrow21) != 0;
                trackerItem.isDeleted = query.getInt(columnIndexOrThrow22) != 0;
                trackerItem.isZero = query.getInt(columnIndexOrThrow23) != 0;
                // foodType reuses DbConverters.toFoodEntryType, the converter the Food mappers use
                // for their foodType column. Both tables therefore have to store that code with
                // the same numbering.
                trackerItem.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow24));
                arrayList.add(trackerItem);
            }
            return arrayList;
        } finally {
            // The cursor closes before the query is released, the same order as in the other
            // mappers that release the query themselves.
            query.close();
            // Once released here, classId 7 reaches the default branch of finalize(), which does
            // not release again.
            this.query.release();
        }
    }

    /**
     * Dispatches on classId to the mapping for this instance. classIds 0 to 5 and 7 to 10 go to
     * private methods, 6 is mapped inline, and every other value, including 11, uses the inline
     * Food list mapping in the default branch. Exceptions from a mapper pass unchanged to whoever
     * invokes call(), for example EmptyResultSetException for an empty classId 0 result or
     * IllegalArgumentException for a missing column.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every case either returns or throws, so no case falls through to the next.
        switch (this.classId) {
            // 0: a single Food, an exception when empty, and a query release later in finalize().
            case 0:
                return loadFoodOrThrow();
            // 1: a single Food or null, with the query released before call() returns.
            case 1:
                return loadFoodOrNull();
            // 2 to 5: lists of Food, each leaving the query release to finalize().
            case 2:
                return loadFoodListWithRelease();
            case 3:
                return loadFoodListFromDatabase();
            case 4:
                return loadFoodListFromQuery();
            case 5:
                return loadFoodListFallback();
            // 6: a TrackerItem list mapped inline, with the same columns and the same release in
            // finally as classId 7.
            case 6:
                // This Cursor is declared directly in the switch block, and Java scopes such a
                // local over every later label. That is why the default branch has to give its
                // cursor the different name query2.
                Cursor query = DBUtil.query(this.database.database, this.query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "trackerDate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateCreated");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "plan");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "trackedId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "trackerType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "weight");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "protein");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "fat");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "filling");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        TrackerItem trackerItem = new TrackerItem();
                        if (query.isNull(columnIndexOrThrow)) {
                            trackerItem.id = null;
                        } else {
                            trackerItem.id = query.getString(columnIndexOrThrow);
                        }
                        // The millisecond-to-DateTime conversion matches the classId 7 mapper, so
                        // a stored 3600000 becomes the instant one hour after the epoch in either
                        // branch.
                        trackerItem.trackerDate = new DateTime(query.getLong(columnIndexOrThrow2));
                        trackerItem.dateCreated = new DateTime(query.getLong(columnIndexOrThrow3));
                        trackerItem.dateModified = new DateTime(query.getLong(columnIndexOrThrow4));
                        if (query.isNull(columnIndexOrThrow5)) {
                            trackerItem.userId = null;
                        } else {
                            trackerItem.userId = query.getString(columnIndexOrThrow5);
                        }
                        trackerItem.plan = DbConverters.toDietPlan(query.getInt(columnIndexOrThrow6));
                        trackerItem.points = query.getDouble(columnIndexOrThrow7);
                        if (query.isNull(columnIndexOrThrow8)) {
                            trackerItem.name = null;
                        } else {
                            trackerItem.name = query.getString(columnIndexOrThrow8);
                        }
                        if (query.isNull(columnIndexOrThrow9)) {
                            trackerItem.description = null;
                        } else {
                            trackerItem.description = query.getString(columnIndexOrThrow9);
                        }
                        if (query.isNull(columnIndexOrThrow10)) {
                            trackerItem.trackedId = null;
                        } else {
                            trackerItem.trackedId = query.getString(columnIndexOrThrow10);
                        }
                        // The tracker meal type goes through DbConverters, not EnumConverters.
                        trackerItem.trackerType = DbConverters.toMealType(query.getInt(columnIndexOrThrow11));
                        trackerItem.servingQuantity = query.getDouble(columnIndexOrThrow12);
                        if (query.isNull(columnIndexOrThrow13)) {
                            trackerItem.servingSize = null;
                        } else {
                            trackerItem.servingSize = query.getString(columnIndexOrThrow13);
                        }
                        trackerItem.duration = query.getDouble(columnIndexOrThrow14);
                        trackerItem.weight = query.getDouble(columnIndexOrThrow15);
                        trackerItem.calories = query.getDouble(columnIndexOrThrow16);
                        trackerItem.protein = query.getDouble(columnIndexOrThrow17);
                        trackerItem.fat = query.getDouble(columnIndexOrThrow18);
                        trackerItem.carbs = query.getDouble(columnIndexOrThrow19);
                        trackerItem.filling = query.getInt(columnIndexOrThrow20) != 0;
                        trackerItem.isSynced = query.getInt(columnIndexOrThrow21) != 0;
                        trackerItem.isDeleted = query.getInt(columnIndexOrThrow22) != 0;
                        trackerItem.isZero = query.getInt(columnIndexOrThrow23) != 0;
                        trackerItem.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow24));
                        arrayList.add(trackerItem);
                    }
                    // The list is complete before the finally block runs, so closing the cursor
                    // and releasing the query cannot cut rows off the returned result.
                    return arrayList;
                } finally {
                    // Closed before the release below. finalize() for classId 6 takes its default
                    // path, so the query is released exactly once.
                    query.close();
                    this.query.release();
                }
            // 7: a TrackerItem list through the private mapper, which also releases the query
            // before returning.
            case 7:
                return loadTrackerItemList();
            // 8 and 9: Food lists whose query release is left to finalize().
            case 8:
                return loadFoodListUnreleased();
            case 9:
                return loadFoodListCursor();
            // 10: a Food list whose mapper releases the query itself.
            case 10:
                return loadFoodListReleased();
            // Every classId not listed above, including 11, reaches this branch and gets the full
            // Food list mapping. The query is not released here. finalize() has a release case for
            // 11, which has no case of its own in this switch.
            default:
                Cursor query2 = DBUtil.query(this.database.database, this.query, false, null);
                try {
                    // Index variables here are numbered 25 to 67, but each still holds the same
                    // Food column as in the private mappers: variable N here matches variable N
                    // minus 24 there. For example, 25 is id and 67 is partnerId. Keep that pairing
                    // when adding or moving a column.
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "sourceId");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "nutritionId");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "calories");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "protein");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "totalFat");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "carbs");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "fiber");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "sugar");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "satFat");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "cholesterol");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "sodium");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "servingQuantity");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "bites");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "classicPoints");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "plusPoints");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "smartPoints");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "flexPoints");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "freshPoints");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "filling");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "foodType");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "servingSize");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "servingWeightGrams");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query2, "logo");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query2, "isFavorite");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query2, "sourceType");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query2, "servingsJson");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query2, "brand");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query2, "isSynced");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query2, "isVerified");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query2, "isDeleted");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query2, "isZero");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query2, "userEdited");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query2, "isManualPoints");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query2, "brandName");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query2, "categoryId");
                    int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query2, "source");
                    int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query2, "mealType");
                    int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query2, "day");
                    int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query2, "partnerId");
                    // Same sizing from getCount() and the same forward-only loop as the private
                    // list mappers, so an empty result again gives an empty list.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Food food = new Food();
                        if (query2.isNull(columnIndexOrThrow25)) {
                            food.id = null;
                        } else {
                            food.id = query2.getString(columnIndexOrThrow25);
                        }
                        if (query2.isNull(columnIndexOrThrow26)) {
                            food.sourceId = null;
                        } else {
                            food.sourceId = query2.getString(columnIndexOrThrow26);
                        }
                        if (query2.isNull(columnIndexOrThrow27)) {
                            food.name = null;
                        } else {
                            food.name = query2.getString(columnIndexOrThrow27);
                        }
                        if (query2.isNull(columnIndexOrThrow28)) {
                            food.nutritionId = null;
                        } else {
                            food.nutritionId = query2.getString(columnIndexOrThrow28);
                        }
                        food.calories = query2.getDouble(columnIndexOrThrow29);
                        food.protein = query2.getDouble(columnIndexOrThrow30);
                        food.totalFat = query2.getDouble(columnIndexOrThrow31);
                        food.carbs = query2.getDouble(columnIndexOrThrow32);
                        food.fiber = query2.getDouble(columnIndexOrThrow33);
                        food.sugar = query2.getDouble(columnIndexOrThrow34);
                        food.satFat = query2.getDouble(columnIndexOrThrow35);
                        food.cholesterol = query2.getDouble(columnIndexOrThrow36);
                        food.sodium = query2.getDouble(columnIndexOrThrow37);
                        food.servingQuantity = query2.getDouble(columnIndexOrThrow38);
                        if (query2.isNull(columnIndexOrThrow39)) {
                            food.bites = null;
                        } else {
                            food.bites = query2.getDouble(columnIndexOrThrow39);
                        }
                        if (query2.isNull(columnIndexOrThrow40)) {
                            food.classicPoints = null;
                        } else {
                            food.classicPoints = query2.getDouble(columnIndexOrThrow40);
                        }
                        if (query2.isNull(columnIndexOrThrow41)) {
                            food.plusPoints = null;
                        } else {
                            food.plusPoints = query2.getDouble(columnIndexOrThrow41);
                        }
                        if (query2.isNull(columnIndexOrThrow42)) {
                            food.smartPoints = null;
                        } else {
                            food.smartPoints = query2.getDouble(columnIndexOrThrow42);
                        }
                        if (query2.isNull(columnIndexOrThrow43)) {
                            food.flexPoints = null;
                        } else {
                            food.flexPoints = query2.getDouble(columnIndexOrThrow43);
                        }
                        if (query2.isNull(columnIndexOrThrow44)) {
                            food.freshPoints = null;
                        } else {
                            food.freshPoints = query2.getDouble(columnIndexOrThrow44);
                        }
                        // filling and foodType decode exactly as in the private mappers. A Food
                        // built here is therefore identical to one built by classIds 2 to 5 or 8
                        // to 10 from the same row.
                        food.filling = query2.getInt(columnIndexOrThrow45) != 0;
                        food.foodType = DbConverters.toFoodEntryType(query2.getInt(columnIndexOrThrow46));
                        if (query2.isNull(columnIndexOrThrow47)) {
                            food.servingSize = null;
                        } else {
                            food.servingSize = query2.getString(columnIndexOrThrow47);
                        }
                        if (query2.isNull(columnIndexOrThrow48)) {
                            food.servingWeightGrams = null;
                        } else {
                            food.servingWeightGrams = query2.getDouble(columnIndexOrThrow48);
                        }
                        if (query2.isNull(columnIndexOrThrow49)) {
                            food.logo = null;
                        } else {
                            food.logo = query2.getString(columnIndexOrThrow49);
                        }
                        if (query2.isNull(columnIndexOrThrow50)) {
                            food.description = null;
                        } else {
                            food.description = query2.getString(columnIndexOrThrow50);
                        }
                        food.isFavorite = query2.getInt(columnIndexOrThrow51) != 0;
                        food.sourceType = DbConverters.toFoodSource(query2.getInt(columnIndexOrThrow52));
                        if (query2.isNull(columnIndexOrThrow53)) {
                            food.servingsJson = null;
                        } else {
                            food.servingsJson = query2.getString(columnIndexOrThrow53);
                        }
                        if (query2.isNull(columnIndexOrThrow54)) {
                            food.userId = null;
                        } else {
                            food.userId = query2.getString(columnIndexOrThrow54);
                        }
                        if (query2.isNull(columnIndexOrThrow55)) {
                            food.brand = null;
                        } else {
                            food.brand = query2.getString(columnIndexOrThrow55);
                        }
                        food.isSynced = query2.getInt(columnIndexOrThrow56) != 0;
                        food.isVerified = query2.getInt(columnIndexOrThrow57) != 0;
                        food.isDeleted = query2.getInt(columnIndexOrThrow58) != 0;
                        food.isZero = query2.getInt(columnIndexOrThrow59) != 0;
                        food.userEdited = query2.getInt(columnIndexOrThrow60) != 0;
                        food.isManualPoints = query2.getInt(columnIndexOrThrow61) != 0;
                        if (query2.isNull(columnIndexOrThrow62)) {
                            food.brandName = null;
                        } else {
                            food.brandName = query2.getString(columnIndexOrThrow62);
                        }
                        if (query2.isNull(columnIndexOrThrow63)) {
                            food.categoryId = null;
                        } else {
                            food.categoryId = query2.getString(columnIndexOrThrow63);
                        }
                        // source and mealType use EnumConverters, as in every other Food mapping in
                        // this class.
                        food.source = EnumConverters.intToIngredientSource(query2.getInt(columnIndexOrThrow64));
                        food.mealType = EnumConverters.intToMealType(query2.getInt(columnIndexOrThrow65));
                        food.day = query2.getInt(columnIndexOrThrow66);
                        if (query2.isNull(columnIndexOrThrow67)) {
                            food.partnerId = null;
                        } else {
                            food.partnerId = query2.getString(columnIndexOrThrow67);
                        }
                        arrayList2.add(food);
                    }
                    // The list is returned before the finally block closes query2. this.query
                    // stays acquired.
                    return arrayList2;
                } finally {
                    // Only query2 is closed; nothing in this branch touches the pooled query.
                    query2.close();
                }
        }
    }

    // Releases the query for the variants whose call() leaves it unreleased.
    @Override
    public void finalize() throws Throwable {
        // The garbage collector calls finalize() at an unspecified time after the instance becomes
        // unreachable, so for the classIds listed here the pooled query stays out of Room's pool
        // until then. Each listed classId, 0, 2, 3, 4, 5, 8, 9 and 11, is one whose call() path
        // closes only its cursor. classIds 1, 6, 7 and 10 release inside call() and end in the
        // default branch.
        switch (this.classId) {
            // The release depends only on classId, so it also happens when call() was never
            // invoked or ended with an exception.
            case 0:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 8:
                this.query.release();
                return;
            case 9:
                this.query.release();
                return;
            // 11 has no case in call(). It gets the default Food list mapping there and its
            // release here.
            case 11:
                this.query.release();
                return;
            // Values not listed, including 1, 6, 7 and 10 whose call() already released the query,
            // skip the release so the query is not handed back to the pool twice. They defer to
            // Object's finalize, which does nothing.
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Used by classId 8. The same Food list mapping once more: the cursor closes in finally, and
     * the query is released later by finalize() for classId 8.
     */
    private final Object loadFoodListUnreleased() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                // isZero is decoded by the same non-zero rule. It is a stored flag and is not
                // recomputed from the nutrient values read above, so it reflects only what the row
                // holds.
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed. classId 8 relies on finalize() for the query release.
            query.close();
        }
    }

    /**
     * Used by classId 9. The same Food list mapping and the same release arrangement as classId 8:
     * the cursor closes here, and finalize() releases the query for classId 9.
     */
    private final Object loadFoodListCursor() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                // isFavorite comes straight from the row, so this mapper returns favorite and
                // non-favorite rows alike. Restricting the result to favourites has to be done in
                // the SQL.
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // The cursor is closed. The query release for classId 9 happens in finalize().
            query.close();
        }
    }

    /**
     * Used by classId 10. It is the only Food list mapper that releases this.query in its finally
     * block. After one call() the query is back in Room's pool, so a classId 10 instance must not
     * run call() again. finalize() takes its default branch for 10, so no second release occurs.
     */
    private final Object loadFoodListReleased() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nutritionId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "protein");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalFat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "carbs");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sugar");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "satFat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "servingQuantity");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "bites");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "classicPoints");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "plusPoints");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "smartPoints");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "flexPoints");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "freshPoints");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "filling");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "foodType");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "servingSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "servingWeightGrams");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "servingsJson");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "brand");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "isZero");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "userEdited");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "isManualPoints");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "brandName");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "partnerId");
            // Sized from getCount() like the other list mappers. A zero-row result returns an
            // empty list with capacity 0.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Food food = new Food();
                if (query.isNull(columnIndexOrThrow)) {
                    food.id = null;
                } else {
                    food.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    food.sourceId = null;
                } else {
                    food.sourceId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    food.name = null;
                } else {
                    food.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    food.nutritionId = null;
                } else {
                    food.nutritionId = query.getString(columnIndexOrThrow4);
                }
                food.calories = query.getDouble(columnIndexOrThrow5);
                food.protein = query.getDouble(columnIndexOrThrow6);
                food.totalFat = query.getDouble(columnIndexOrThrow7);
                food.carbs = query.getDouble(columnIndexOrThrow8);
                food.fiber = query.getDouble(columnIndexOrThrow9);
                food.sugar = query.getDouble(columnIndexOrThrow10);
                food.satFat = query.getDouble(columnIndexOrThrow11);
                food.cholesterol = query.getDouble(columnIndexOrThrow12);
                food.sodium = query.getDouble(columnIndexOrThrow13);
                food.servingQuantity = query.getDouble(columnIndexOrThrow14);
                if (query.isNull(columnIndexOrThrow15)) {
                    food.bites = null;
                } else {
                    food.bites = query.getDouble(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    food.classicPoints = null;
                } else {
                    food.classicPoints = query.getDouble(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    food.plusPoints = null;
                } else {
                    food.plusPoints = query.getDouble(columnIndexOrThrow17);
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    food.smartPoints = null;
                } else {
                    food.smartPoints = query.getDouble(columnIndexOrThrow18);
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    food.flexPoints = null;
                } else {
                    food.flexPoints = query.getDouble(columnIndexOrThrow19);
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    food.freshPoints = null;
                } else {
                    food.freshPoints = query.getDouble(columnIndexOrThrow20);
                }
                food.filling = query.getInt(columnIndexOrThrow21) != 0;
                food.foodType = DbConverters.toFoodEntryType(query.getInt(columnIndexOrThrow22));
                if (query.isNull(columnIndexOrThrow23)) {
                    food.servingSize = null;
                } else {
                    food.servingSize = query.getString(columnIndexOrThrow23);
                }
                if (query.isNull(columnIndexOrThrow24)) {
                    food.servingWeightGrams = null;
                } else {
                    food.servingWeightGrams = query.getDouble(columnIndexOrThrow24);
                }
                if (query.isNull(columnIndexOrThrow25)) {
                    food.logo = null;
                } else {
                    food.logo = query.getString(columnIndexOrThrow25);
                }
                if (query.isNull(columnIndexOrThrow26)) {
                    food.description = null;
                } else {
                    food.description = query.getString(columnIndexOrThrow26);
                }
                food.isFavorite = query.getInt(columnIndexOrThrow27) != 0;
                food.sourceType = DbConverters.toFoodSource(query.getInt(columnIndexOrThrow28));
                if (query.isNull(columnIndexOrThrow29)) {
                    food.servingsJson = null;
                } else {
                    food.servingsJson = query.getString(columnIndexOrThrow29);
                }
                if (query.isNull(columnIndexOrThrow30)) {
                    food.userId = null;
                } else {
                    food.userId = query.getString(columnIndexOrThrow30);
                }
                if (query.isNull(columnIndexOrThrow31)) {
                    food.brand = null;
                } else {
                    food.brand = query.getString(columnIndexOrThrow31);
                }
                food.isSynced = query.getInt(columnIndexOrThrow32) != 0;
                food.isVerified = query.getInt(columnIndexOrThrow33) != 0;
                food.isDeleted = query.getInt(columnIndexOrThrow34) != 0;
                food.isZero = query.getInt(columnIndexOrThrow35) != 0;
                food.userEdited = query.getInt(columnIndexOrThrow36) != 0;
                food.isManualPoints = query.getInt(columnIndexOrThrow37) != 0;
                if (query.isNull(columnIndexOrThrow38)) {
                    food.brandName = null;
                } else {
                    food.brandName = query.getString(columnIndexOrThrow38);
                }
                if (query.isNull(columnIndexOrThrow39)) {
                    food.categoryId = null;
                } else {
                    food.categoryId = query.getString(columnIndexOrThrow39);
                }
                food.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow40));
                food.mealType = EnumConverters.intToMealType(query.getInt(columnIndexOrThrow41));
                // day is a raw integer here too, with no conversion and no null test.
                food.day = query.getInt(columnIndexOrThrow42);
                if (query.isNull(columnIndexOrThrow43)) {
                    food.partnerId = null;
                } else {
                    food.partnerId = query.getString(columnIndexOrThrow43);
                }
                arrayList.add(food);
            }
            return arrayList;
        } finally {
            // The cursor is closed first, so nothing is still reading through it when the query
            // goes back to the pool on the next line.
            query.close();
            // Releasing here is what sends classId 10 to the default path in finalize(). Adding
            // release for 10 there would hand the same query back to the pool twice.
            this.query.release();
        }
    }
}
