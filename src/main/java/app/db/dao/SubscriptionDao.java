package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.bugsnag.android.f1_2;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.Subscription;

public final class SubscriptionDao {
    public final ITrackBitesDB_Impl __db;
    public final SubscriptionInsertionAdapter __insertionAdapterOfSubscription;

    public SubscriptionDao(ITrackBitesDB_Impl db) {
        this.__db = db;
        this.__insertionAdapterOfSubscription = new SubscriptionInsertionAdapter(db, 12);
        new SubscriptionInsertionAdapter(db, 13);
        new SubscriptionsQuery(db, 12);
        new SubscriptionsQuery(db, 13);
    }

    public final bf.d0_2 getByUserId(String userId) {
        // LIMIT 1 caps the result at one row even if a user has several subscriptions.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Subscription WHERE userId = ? LIMIT 1", 1);
        // A null userId binds SQL NULL, and "userId = NULL" matches no row.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The query runs when the Single is subscribed, not when this method returns.
        return RxRoom.createSingle(new f1_2(12, this, query));
    }

    public final void insertArray(Object[] array) {
        // The array must be a real Subscription[]. Otherwise the cast throws before any
        // transaction starts.
        Subscription[] subscriptions = (Subscription[]) array;
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfSubscription.insert(subscriptions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
