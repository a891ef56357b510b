package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.evdanor.itb.business.repository.SyncWorkerContinuation2;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.enums.FoodSource;

public final class ActivityDao {
    public final ITrackBitesDB_Impl database;
    public final DaoInsertionAdapter insertAdapter;

    public ActivityDao(ITrackBitesDB_Impl database) {
        this.database = database;
        insertAdapter = new DaoInsertionAdapter(database, 0);
        new DaoInsertionAdapter(database, 1);
        new DaoDeletionOrUpdateAdapter(database, 0);
        new DaoDeletionOrUpdateAdapter(database, 1);
    }

    /**
     * Inserts the batch in one transaction. The batch is rolled back if any insert throws, and the
     * cast requires an Activity[].
     */
    public final void insertAll(Object[] entities) {
        Activity[] activities = (Activity[]) entities;
        ITrackBitesDB_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.insertAdapter.insert(activities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Suspends through the continuation and returns the matching rows: those of this user and
     * source type that are not yet synced.
     */
    public final Object getUnsyncedActivities(String userId, FoodSource sourceType, SyncWorkerContinuation2 continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Activity where Activity.userId = ? AND Activity.sourceType = ? AND Activity.isSynced = 0",
                2);
        // A null userId binds SQL NULL. "userId = NULL" never matches, so a null user yields no
        // rows.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The source type is compared by its integer code from DbConverters.
        query.bindLong(2, DbConverters.foodSourceToInt(sourceType));
        CancellationSignal signal = DBUtil.createCancellationSignal();
        ActivityQuery callable = new ActivityQuery(this, query, 3);
        // The query runs outside a transaction. The signal lets coroutine cancellation abort it.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
