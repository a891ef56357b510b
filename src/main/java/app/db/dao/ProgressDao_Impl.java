package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Progress;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room's implementation of {@link ProgressDao}, bound to a single database instance.
 */
public final class ProgressDao_Impl implements ProgressDao {
    public final RoomDatabase db;
    public final ProgressInsertionAdapter insertionAdapter;

    public ProgressDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new ProgressInsertionAdapter(db, true);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final void insertProgress(List<? extends Progress> progress) {
        insertProgress(progress.toArray(new Progress[0]));
    }

    @Override
    public final Progress getProgress(DateTime dateTime, String userId) {
        return getProgressAt(dateTime, userId);
    }

    /**
     * Inserts all given rows in one transaction, so either all are written or none. The array must
     * be a Progress[], or the cast throws ClassCastException.
     */
    @Override
    public final void insertProgress(Progress... progressArr) {
        RoomDatabase roomDatabase = this.db;
        // Room rejects this blocking call while a suspending transaction is active.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(progressArr);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the latest non-deleted entry for the user on or before dateTime; ties on trackerDate
     * go to the larger id. Returns null when nothing matches, whereas observeProgressAt signals an
     * error.
     */
    @Override
    public final Progress getProgressAt(DateTime dateTime, String str) {
        int i = 0;
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC , Progress.id DESC LIMIT 1", 2);
        roomSQLiteQueryAcquire.bindLong(1, DbConverters.dateTimeToMillis(dateTime));
        // A null userId binds SQL NULL, and "userId = NULL" is never true, so no row matches and
        // the result is null.
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, str);
        }
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Progress progress = null;
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "weightLbs");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trackerDate");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateCreated");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isSynced");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDeleted");
            if (cursorQuery.moveToFirst()) {
                Progress progress2 = new Progress();
                if (cursorQuery.isNull(columnIndexOrThrow)) {
                    progress2.id = null;
                } else {
                    progress2.id = cursorQuery.getString(columnIndexOrThrow);
                }
                if (cursorQuery.isNull(columnIndexOrThrow2)) {
                    progress2.userId = null;
                } else {
                    progress2.userId = cursorQuery.getString(columnIndexOrThrow2);
                }
                progress2.weightLbs = cursorQuery.getDouble(columnIndexOrThrow3);
                progress2.trackerDate = new DateTime(cursorQuery.getLong(columnIndexOrThrow4));
                progress2.dateCreated = new DateTime(cursorQuery.getLong(columnIndexOrThrow5));
                progress2.isSynced = cursorQuery.getInt(columnIndexOrThrow6) != 0;
                // i stays 0 unless isDeleted is nonzero. The query already filters on isDeleted =
                // 0, so this normally stays false.
                if (cursorQuery.getInt(columnIndexOrThrow7) != 0) {
                    i = 1;
                }
                progress2.isDeleted = i != 0;
                progress = progress2;
            }
            return progress;
        } finally {
            cursorQuery.close();
            // Returns the query to Room's shared pool; it must not be used after this.
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Single<Progress> observeProgressAt(DateTime dateTime, String str) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Progress where Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate DESC , Progress.id DESC LIMIT 1", 2);
        roomSQLiteQueryAcquire.bindLong(1, DbConverters.dateTimeToMillis(dateTime));
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, str);
        }
        // Release of this query is left to the callable's finalize(), because type 1 does not
        // release it in call().
        return RxRoom.createSingle(new ProgressQueryCallable(this, roomSQLiteQueryAcquire, 1));
    }

    @Override
    public final Flowable<List<Progress>> getProgress(DateTime start, DateTime end, String str) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Progress where Progress.trackerDate >= ? AND Progress.trackerDate <= ? AND Progress.userId = ? AND Progress.isDeleted = 0 ORDER BY Progress.trackerDate ASC", 3);
        roomSQLiteQueryAcquire.bindLong(1, DbConverters.dateTimeToMillis(start));
        roomSQLiteQueryAcquire.bindLong(2, DbConverters.dateTimeToMillis(end));
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, str);
        }
        // Type 2 reads the rows into a list and leaves the query to its finalize(), so it runs again on each change.
        return RxRoom.createObservable(this.db, false, new String[]{"Progress"}, new ProgressQueryCallable(this, roomSQLiteQueryAcquire, 2)).toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Suspends through the given continuation. Rows marked deleted are included, ordered newest
     * trackerDate first.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object getUnsyncedProgress(String str, Continuation<? super List<? extends Progress>> syncWorkerContinuation2) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * from Progress where Progress.userId = ? AND Progress.isSynced = 0 ORDER BY Progress.trackerDate DESC", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // Type 3 releases the query itself once the read finishes.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new ProgressQueryCallable(this, roomSQLiteQueryAcquire, 3), syncWorkerContinuation2);
    }
}
