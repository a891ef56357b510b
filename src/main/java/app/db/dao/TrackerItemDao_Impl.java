/*
 * Reads and writes TrackerItem rows through Room. The three insert methods all go through the one
 * adapter kept in insertionAdapter and wrap it in a transaction, so a batch is written whole or
 * not at all. The query methods build a RoomSQLiteQuery and bind the dates as longs and the plan
 * and entry type as the integers DbConverters yields. getItemsForPeriod then maps the cursor
 * itself, while the other two hand the query to TrackerItemQuery to run later under RxJava or a
 * coroutine. Every read filters on userId, so a null userId matches no row.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.MealPlan2;

import kotlin.coroutines.Continuation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class TrackerItemDao_Impl implements TrackerItemDao {
    /**
     * Used for transactions and query execution, and handed to each adapter so it can compile its
     * statements.
     */
    public final ITrackBitesDB_Impl db;
    /**
     * The only adapter the insert methods use; it is the one built with 16.
     */
    public final EntityInsertAdapter insertionAdapter;

    public TrackerItemDao_Impl(ITrackBitesDB_Impl db) {
        this.db = db;
        insertionAdapter = new EntityInsertAdapter(db, 16);
        // The remaining adapters are created but not kept
        new EntityInsertAdapter(db, 17);
        new MultiEntityDeleteUpdateAdapter(db, 16);
        new MultiEntityDeleteUpdateAdapter(db, 17);
    }

    @Override
    public final void insertItems(List items) {
        RoomDatabase database = db;
        // Room rejects this blocking call if the current thread is inside a coroutine-driven
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the batch back: with three items and a failure on the second, none of the three
        // remain.
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes all items in one transaction.
     */
    @Override
    public final void insertItem(TrackerItem... values) {
        // A call with no items still opens and commits a transaction but writes nothing.
        TrackerItem[] items = values;
        RoomDatabase database = db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Object insertItemAsync(TrackerItem value, Continuation continuation) {
        TrackerItem item = (TrackerItem) value;
        // With inTransaction set to true, Room runs the block in its own transaction and suspends
        // the caller until the block finishes. The nested begin and end still mark the transaction
        // failed if insert throws.
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                insertionAdapter.insert(item);
                db.setTransactionSuccessful();
                // Unit is returned because the coroutine wrapper expects a value and the insert
                // produces none.
                return kotlin.Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Single streamLatestItem(DateTime start, DateTime end, String userId, MealPlan2 plan,
            DiaryEntryType trackerType) {
        // Both bounds are inclusive and rows are sorted newest first, so LIMIT 1 keeps only the
        // latest non-deleted entry: for entries at 10:00 and 14:00 inside the range, the 14:00 one
        // is returned. The 5 passed to acquire matches the number of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from TrackerItem where TrackerItem.trackerDate >= ? AND TrackerItem.trackerDate <= ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType = ? AND TrackerItem.isDeleted = 0 ORDER BY TrackerItem.trackerDate DESC LIMIT 1",
                5);
        query.bindLong(1, DbConverters.getDateTimeValue(start));
        query.bindLong(2, DbConverters.getDateTimeValue(end));
        // In SQL, `userId = NULL` is never true, so binding NULL here yields no row rather than
        // rows that have no user.
        if (userId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, userId);
        }
        query.bindLong(4, DbConverters.getMealPlanValue(plan));
        query.bindLong(5, DbConverters.getDiaryEntryTypeValue(trackerType));
        // Nothing runs here; RxRoom calls TrackerItemQuery only when the Single is subscribed.
        return RxRoom.createSingle(new TrackerItemQuery(this, query, 1));
    }

    @Override
    public final List<TrackerItem> getItemsForPeriod(DateTime start, DateTime end, String userId, MealPlan2 plan) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from TrackerItem where TrackerItem.trackerDate >= ? AND TrackerItem.trackerDate <= ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.isDeleted = ? ORDER BY TrackerItem.trackerDate ASC",
                5);
        // These bounds are raw epoch milliseconds from getMillis, and rows are read back with new
        // DateTime(long), so trackerDate is treated as milliseconds on both sides.
        query.bindLong(1, start.getMillis());
        query.bindLong(2, end.getMillis());
        if (userId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, userId);
        }
        query.bindLong(4, DbConverters.getMealPlanValue(plan));
        // Position 5 is the isDeleted filter, fixed at 0 so soft-deleted rows are left out.
        query.bindLong(5, 0);
        RoomDatabase database = db;
        database.assertNotSuspendingTransaction();
        // The cursor is opened without copying and without a cancellation signal, and it is read
        // directly on the calling thread.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<TrackerItem> list;
        try {
            // Each column index is looked up once by name before the loop; if a column is missing,
            // CursorUtil throws IllegalArgumentException before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int trackerDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate");
            int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
            int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int planColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plan");
            int pointsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "points");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int trackedIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trackedId");
            int trackerTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trackerType");
            int servingQuantityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servingQuantity");
            int servingSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servingSize");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int caloriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int proteinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int fatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int carbsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "carbs");
            int fillingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filling");
            int isSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int isZeroColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isZero");
            int foodTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodType");
            // The list is sized to the row count up front, so it never has to grow while it is
            // filled.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackerItem item = new TrackerItem();
                // Text columns are checked for NULL first, so a missing value stays null instead
                // of going through getString.
                if (cursor.isNull(idColumn)) {
                    item.id = null;
                } else {
                    item.id = cursor.getString(idColumn);
                }
                // Date columns are read as epoch milliseconds and wrapped in DateTime with no null
                // check.
                long trackerDate = cursor.getLong(trackerDateColumn);
                item.trackerDate = new DateTime(trackerDate);
                long dateCreated = cursor.getLong(dateCreatedColumn);
                item.dateCreated = new DateTime(dateCreated);
                long dateModified = cursor.getLong(dateModifiedColumn);
                item.dateModified = new DateTime(dateModified);
                if (cursor.isNull(userIdColumn)) {
                    item.userId = null;
                } else {
                    item.userId = cursor.getString(userIdColumn);
                }
                // Plan, trackerType and foodType are stored as integers and mapped back to enums
                // through DbConverters.
                item.plan = DbConverters.toMealPlan(cursor.getInt(planColumn));
                item.points = cursor.getDouble(pointsColumn);
                if (cursor.isNull(nameColumn)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(descriptionColumn)) {
                    item.description = null;
                } else {
                    item.description = cursor.getString(descriptionColumn);
                }
                if (cursor.isNull(trackedIdColumn)) {
                    item.trackedId = null;
                } else {
                    item.trackedId = cursor.getString(trackedIdColumn);
                }
                item.trackerType = DbConverters.toDiaryEntryType(cursor.getInt(trackerTypeColumn));
                item.servingQuantity = cursor.getDouble(servingQuantityColumn);
                if (cursor.isNull(servingSizeColumn)) {
                    item.servingSize = null;
                } else {
                    item.servingSize = cursor.getString(servingSizeColumn);
                }
                item.duration = cursor.getDouble(durationColumn);
                item.weight = cursor.getDouble(weightColumn);
                item.calories = cursor.getDouble(caloriesColumn);
                item.protein = cursor.getDouble(proteinColumn);
                item.fat = cursor.getDouble(fatColumn);
                item.carbs = cursor.getDouble(carbsColumn);
                // A flag is true for any non-zero stored value, not only for 1.
                item.filling = cursor.getInt(fillingColumn) != 0;
                item.isSynced = cursor.getInt(isSyncedColumn) != 0;
                item.isDeleted = cursor.getInt(isDeletedColumn) != 0;
                item.isZero = cursor.getInt(isZeroColumn) != 0;
                item.foodType = DbConverters.toFoodEntryType(cursor.getInt(foodTypeColumn));
                list.add(item);
            }
        } finally {
            // The cursor is closed and the query released even if mapping fails; release returns
            // the query to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Object getUnsyncedItems(String userId, Continuation continuation) {
        // Returns the user's unsynced rows, newest first. There is no isDeleted filter, so rows
        // marked deleted but not yet synced are included.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from TrackerItem WHERE TrackerItem.userId = ? AND TrackerItem.isSynced = 0 ORDER BY TrackerItem.trackerDate DESC",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        TrackerItemQuery callable = new TrackerItemQuery(this, query, 2);
        // Passing false runs the read outside a transaction; the caller suspends until
        // TrackerItemQuery returns its result.
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }
}
