package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.GlobalAction;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/** Room's implementation of {@link GlobalActionDao}. */
public final class GlobalActionDao_Impl implements GlobalActionDao {
    public final RoomDatabase database;

    public final GlobalActionInsertionAdapter __insertAdapterOfGlobalAction;

    public GlobalActionDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.__insertAdapterOfGlobalAction = new GlobalActionInsertionAdapter(database, true);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final void insertGlobalActions(List<? extends GlobalAction> actions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertAdapterOfGlobalAction.insert(actions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final GlobalAction loadBeforeDate(String name, String userId, DateTime date) {
        return loadOne("SELECT * FROM GlobalAction WHERE name = ? AND userId = ? AND dateCreated <= ? ORDER BY dateCreated DESC LIMIT 1", name, userId, date);
    }

    @Override
    public final GlobalAction loadAfterDate(String name, String userId, DateTime date) {
        return loadOne("SELECT * FROM GlobalAction WHERE name = ? AND userId = ? AND dateCreated > ? ORDER BY dateCreated ASC LIMIT 1", name, userId, date);
    }

    @SuppressWarnings("unchecked")
    private GlobalAction loadOne(String sql, String name, String userId, DateTime date) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        statement.bindLong(3, DbConverters.dateTimeToMillis(date));
        database.assertNotSuspendingTransaction();
        // Query type 0 maps every row and releases the statement.
        List<GlobalAction> rows = (List<GlobalAction>) new GlobalActionQuery(this, statement, 0).call();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getUnsyncedGlobalActions(final String userId,
            final Continuation<? super List<? extends GlobalAction>> continuation) {
        final String _sql = "SELECT * from GlobalAction where GlobalAction.userId = ? AND GlobalAction.isSynced = 0 ORDER BY GlobalAction.dateCreated DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
                (java.util.concurrent.Callable) new GlobalActionQuery(this, _statement, 0), (Continuation) continuation);
    }
}
