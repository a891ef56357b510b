package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.bugsnag.android.f1_2;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;

public final class SyncDataDao {
    public final ITrackBitesDB_Impl __db;
    public final SubscriptionInsertionAdapter __insertionAdapterOfSyncData;

    public SyncDataDao(ITrackBitesDB_Impl db) {
        this.__db = db;
        this.__insertionAdapterOfSyncData = new SubscriptionInsertionAdapter(db, 14);
        new SubscriptionInsertionAdapter(db, 15);
        new SubscriptionsQuery(db, 14);
        new SubscriptionsQuery(db, 15);
        new SyncDataQuery(db, 11);
    }

    public final Object getByUserId(String userId, xf.c continuation) {
        // There is no LIMIT, so every SyncData row for the user is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SyncData WHERE userId = ?", 1);
        // A null userId binds SQL NULL, which matches no row.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The signal lets coroutine cancellation abort the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        f1_2 task = new f1_2(14, this, query);
        // false runs the query without wrapping it in a transaction. The result is delivered
        // through the continuation.
        return CoroutinesRoom.execute(__db, false, signal, task, continuation);
    }
}
