package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.bugsnag.android.DbTask;
import com.evdanor.itb.common.db.entities.Subscription;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's implementation of {@link SubscriptionDao}. Every insert REPLACEs the stored row. */
public final class SubscriptionDao_Impl implements SubscriptionDao {
    public final RoomDatabase __db;
    public final SubscriptionInsertionAdapter __insertionAdapterOfSubscription;

    public SubscriptionDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSubscription = new SubscriptionInsertionAdapter(db, true);
    }

    @Override
    public final Single<Subscription> getByUserId(String userId) {
        // LIMIT 1 caps the result at one row even if a user has several subscriptions.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Subscription WHERE userId = ? LIMIT 1", 1);
        // A null userId binds SQL NULL, and "userId = NULL" matches no row.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The query runs when the Single is subscribed, not when this method returns.
        return RxRoom.createSingle((Callable<Subscription>) new DbTask(12, this, query));
    }

    @Override
    public final Single<Subscription> getSubscriptionByUserId(String userId) {
        return getByUserId(userId);
    }

    @Override
    public final void insertArray(Subscription... subscriptions) {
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
