package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.entities.SyncData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of {@link SyncDataDao}. */
public final class SyncDataDao_Impl implements SyncDataDao {
    public final RoomDatabase __db;
    public final SyncDataInsertionAdapter __insertionAdapterOfSyncData;

    public SyncDataDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSyncData = new SyncDataInsertionAdapter(db, true);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object getByUserId(String userId, Continuation<? super List<SyncData>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SyncData WHERE userId = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, () -> {
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int tableNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableName");
                int currentPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentPage");
                int lastPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPage");
                int lastSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncTimestamp");
                // Every row is returned. An empty result gives an empty list.
                List<SyncData> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    rows.add(new SyncData(
                            cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                            cursor.isNull(tableNameIndex) ? null : cursor.getString(tableNameIndex),
                            cursor.getInt(currentPageIndex),
                            cursor.getInt(lastPageIndex),
                            cursor.getLong(lastSyncIndex)));
                }
                return rows;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public final Object insert(final SyncData syncData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfSyncData.insert(syncData);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }
}
