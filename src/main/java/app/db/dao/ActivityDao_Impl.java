/*
 * Reads and writes Activity rows through Room: batch inserts run on the calling thread inside one
 * transaction, unsynced activities are fetched as a coroutine through CoroutinesRoom, and the id
 * lookup runs synchronously and throws when no row matches.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.enums.FoodSource;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ActivityDao_Impl implements ActivityDao {
    public final ITrackBitesDB_Impl database;
    public final EntityInsertAdapter insertAdapter;

    public ActivityDao_Impl(ITrackBitesDB_Impl database) {
        this.database = database;
        insertAdapter = new EntityInsertAdapter(database, 0);
        new EntityInsertAdapter(database, 1);
        new MultiEntityDeleteUpdateAdapter(database, 0);
        new MultiEntityDeleteUpdateAdapter(database, 1);
    }

    /**
     * Inserts the batch in one transaction. The batch is rolled back if any insert throws.
     */
    @Override
    public final void insertAll(Activity... entities) {
        Activity[] activities = entities;
        ITrackBitesDB_Impl db = this.database;
        // Throws if a suspending transaction is already open, before a blocking one is started.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.insertAdapter.insert(activities);
            db.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws, so the transaction never stays open on this
            // connection.
            db.endTransaction();
        }

    }

    @Override
    public final Object getUnsyncedActivities(String userId, FoodSource sourceType, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Activity where Activity.userId = ? AND Activity.sourceType = ? AND Activity.isSynced = 0",
                2);
        // A null userId is bound as SQL NULL, and userId = NULL is never true, so such a call
        // finds no rows.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        query.bindLong(2, DbConverters.foodSourceToInt(sourceType));
        CancellationSignal signal = DBUtil.createCancellationSignal();
        ActivityQuery callable = new ActivityQuery(this, query, 3);
        // Runs the query off the caller's thread, outside a transaction, and resumes the
        // continuation with the rows; the signal lets a cancelled coroutine stop the query.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final void insertAll(List entities) {
        // Copies the list into an array so list batches share the varargs transaction path.
        insertAll((Activity[]) entities.toArray(new Activity[0]));
    }

    /** The activity with this id; an unknown id fails with EmptyResultSetException. */
    @Override
    public final Activity getActivityById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Activity where Activity.id = ?", 1);
        query.bindString(1, id);
        database.assertNotSuspendingTransaction();
        List<Activity> rows = new ActivityQuery(this, query, 3).call();
        if (rows.isEmpty()) {
            throw new androidx.room.EmptyResultSetException("No Activity with id " + id);
        }
        // If more than one row matches, only the first is returned.
        return rows.get(0);
    }
}
