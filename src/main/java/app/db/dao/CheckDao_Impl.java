/*
 * Reads and writes Checks rows through Room. The two read methods bind their parameters into a
 * pooled RoomSQLiteQuery and hand it to a ChecksQuery: one runs through an RxJava Single, the
 * other as a suspending coroutine call. Inserts go through insertAdapter inside an explicit
 * transaction. All three paths share the one database instance passed to the constructor.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

public final class CheckDao_Impl implements CheckDao {
    public final EnumConverters converters = EnumConverters.INSTANCE;
    public final ITrackBitesDB_Impl database;
    /**
     * Built with variant 0 in the constructor; insertChecks uses only this adapter.
     */
    public final ChecksInsertionAdapter insertAdapter;

    public CheckDao_Impl(ITrackBitesDB_Impl database) {
        this.database = database;
        this.insertAdapter = new ChecksInsertionAdapter(this, database, 0);
        new ChecksInsertionAdapter(this, database, 1);
        new MultiEntityDeleteUpdateAdapter(database, 2);
        new MultiEntityWriter(this, database, 0);
    }

    @Override
    public final Single findLatestCheckInRange(DateTime start, DateTime end, String userId) {
        // Both bounds are inclusive. DESC LIMIT 1 keeps only the row with the latest trackerDate.
        // The 3 is the placeholder count, which must match the three binds below.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Checks where Checks.trackerDate >= ? AND Checks.trackerDate <= ? AND Checks.userId = ? ORDER BY Checks.trackerDate DESC LIMIT 1", 3);
        // Dates are stored as epoch milliseconds, so both bounds go through the same converter the
        // writer uses for the trackerDate column.
        roomSQLiteQueryAcquire.bindLong(1, com.evdanor.itb.common.db.convert.DbConverters.dateTimeToMillis(start));
        roomSQLiteQueryAcquire.bindLong(2, com.evdanor.itb.common.db.convert.DbConverters.dateTimeToMillis(end));
        // A null userId binds SQL NULL, and "userId = NULL" is never true, so that query returns
        // no row.
        if (userId == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, userId);
        }
        // RxRoom builds the Single from a callable, so the query runs only when the Single is
        // subscribed.
        return RxRoom.createSingle(new ChecksQuery(this, roomSQLiteQueryAcquire, 0));
    }

    @Override
    public final Object findUnsyncedChecks(String userId, Continuation continuation) {
        // isSynced is stored as 1 or 0, so "= 0" selects rows not yet synced, newest trackerDate
        // first.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Checks where Checks.userId = ? AND Checks.isSynced = 0 ORDER BY Checks.trackerDate DESC", 1);
        if (userId == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, userId);
        }
        // false means no wrapping transaction. The cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ChecksQuery(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    /** Writes all checks in one transaction (REPLACE on conflict). */
    @Override
    public final void insertChecks(List checks) {
        // This method blocks, so Room first checks that it is not called inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(checks);
            // Without this call, endTransaction rolls back, so an exception partway through the
            // list discards every row of the batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
