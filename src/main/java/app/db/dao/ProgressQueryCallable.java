/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a Progress
 * object. The integer passed to the constructor is fixed for the object's lifetime and decides two
 * things: whether call returns one Progress or an ArrayList of them, and when the query is
 * released. Type 3 releases the query inside call, types 0, 1, 2, 4 and 5 release it in finalize,
 * and any other type never releases it here. Every branch follows the same pattern: open a cursor,
 * look up the seven column indexes by name, copy rows into Progress objects, then close the cursor
 * in a finally block so it closes on both return and exception.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.entities.Progress;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

// Runs a Progress query; the type picks a single-row result (0, 1, default) or a list (2, 3, 4).
public final class ProgressQueryCallable implements Callable {

    /**
     * Chooses the branch in both call and finalize, so the result shape and the release timing
     * always match. Values other than 0 to 4 take the single-row default in call.
     */
    public final int queryType;
    /**
     * Supplies the database handle (dao.db) that every branch queries; this class does nothing
     * else with the DAO.
     */
    public final ProgressDao_Impl dao;
    /**
     * Holds the SQL and its bound arguments. It is shared by every call on this object until it is
     * released, and its SQL text also goes into the empty-result error message.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Only stores the three values; no query runs until call.
     */
    public ProgressQueryCallable(ProgressDao_Impl progressDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.dao = progressDao;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * The raw Callable means callers must cast the result themselves: a Progress for types 0, 1
     * and the default, an ArrayList of Progress for types 2, 3 and 4.
     */
    @Override
    public final Object call() {
        // The branches differ only in result shape and release timing; the column-to-field mapping
        // is identical in all six.
        switch (this.queryType) {
            case 0:
                // The cursor must be closed by the finally block below, whichever way this branch
                // exits.
                Cursor query = DBUtil.query(this.dao.db, this.roomQuery, false, null);
                try {
                    // Indexes are looked up by column name once, before reading any row, so the
                    // SQL's column order does not matter. A missing column throws here, before any
                    // row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "weightLbs");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "trackerDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dateCreated");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
                    // Stays null when the cursor has no rows, and the check below turns that into
                    // an exception.
                    Progress progress = null;
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (query.moveToFirst()) {
                        Progress progress2 = new Progress();
                        // Only id and userId get an explicit null check, because they are object
                        // fields; the remaining columns are read as primitives without one.
                        if (query.isNull(columnIndexOrThrow)) {
                            progress2.id = null;
                        } else {
                            progress2.id = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            progress2.userId = null;
                        } else {
                            progress2.userId = query.getString(columnIndexOrThrow2);
                        }
                        // The weight is copied as stored, with no unit conversion.
                        progress2.weightLbs = query.getDouble(columnIndexOrThrow3);
                        // The stored long is passed to Joda's DateTime(long), which reads it as
                        // milliseconds since the epoch; for example, 0 becomes the epoch instant
                        // in the default time zone.
                        progress2.trackerDate = new DateTime(query.getLong(columnIndexOrThrow4));
                        progress2.dateCreated = new DateTime(query.getLong(columnIndexOrThrow5));
                        // Booleans are stored as integers, so any nonzero value maps to true; 1
                        // gives true and 0 gives false.
                        progress2.isSynced = query.getInt(columnIndexOrThrow6) != 0;
                        progress2.isDeleted = query.getInt(columnIndexOrThrow7) != 0;
                        progress = progress2;
                    }
                    // A found row is returned here. Only the empty case falls through to the
                    // throw.
                    if (progress != null) {
                        return progress;
                    }
                    // Throwing instead of returning null lets the caller treat "no row" as an
                    // error; the message includes the SQL to show which query came back empty.
                    throw new EmptyResultSetException("Query returned empty result set: " + this.roomQuery.getSql());
                } finally {
                    // This runs before the return value leaves the method, so the caller never
                    // receives an open cursor.
                    query.close();
                }
            // Behaves the same as type 0, including the empty-result exception; the query is
            // released later in finalize.
            case 1:
                Cursor query2 = DBUtil.query(this.dao.db, this.roomQuery, false, null);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "weightLbs");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "trackerDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "dateCreated");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "isSynced");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "isDeleted");
                    Progress progress3 = null;
                    if (query2.moveToFirst()) {
                        Progress progress4 = new Progress();
                        if (query2.isNull(columnIndexOrThrow8)) {
                            progress4.id = null;
                        } else {
                            progress4.id = query2.getString(columnIndexOrThrow8);
                        }
                        if (query2.isNull(columnIndexOrThrow9)) {
                            progress4.userId = null;
                        } else {
                            progress4.userId = query2.getString(columnIndexOrThrow9);
                        }
                        progress4.weightLbs = query2.getDouble(columnIndexOrThrow10);
                        progress4.trackerDate = new DateTime(query2.getLong(columnIndexOrThrow11));
                        progress4.dateCreated = new DateTime(query2.getLong(columnIndexOrThrow12));
                        progress4.isSynced = query2.getInt(columnIndexOrThrow13) != 0;
                        progress4.isDeleted = query2.getInt(columnIndexOrThrow14) != 0;
                        progress3 = progress4;
                    }
                    if (progress3 != null) {
                        return progress3;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + this.roomQuery.getSql());
                } finally {
                    query2.close();
                }
            // Returns an ArrayList of Progress. An empty result gives an empty list, not an
            // exception.
            case 2:
                Cursor query3 = DBUtil.query(this.dao.db, this.roomQuery, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "userId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "weightLbs");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "trackerDate");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "dateCreated");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "isSynced");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "isDeleted");
                    // Sizing the list to the cursor's row count means adding rows never triggers a
                    // reallocation.
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    // moveToNext starts from before the first row, so the first call lands on row
                    // one and the loop ends after the last row.
                    while (query3.moveToNext()) {
                        Progress progress5 = new Progress();
                        if (query3.isNull(columnIndexOrThrow15)) {
                            progress5.id = null;
                        } else {
                            progress5.id = query3.getString(columnIndexOrThrow15);
                        }
                        if (query3.isNull(columnIndexOrThrow16)) {
                            progress5.userId = null;
                        } else {
                            progress5.userId = query3.getString(columnIndexOrThrow16);
                        }
                        progress5.weightLbs = query3.getDouble(columnIndexOrThrow17);
                        progress5.trackerDate = new DateTime(query3.getLong(columnIndexOrThrow18));
                        progress5.dateCreated = new DateTime(query3.getLong(columnIndexOrThrow19));
                        progress5.isSynced = query3.getInt(columnIndexOrThrow20) != 0;
                        progress5.isDeleted = query3.getInt(columnIndexOrThrow21) != 0;
                        arrayList.add(progress5);
                    }
                    // The list is returned even when empty, so callers of list types never see
                    // EmptyResultSetException.
                    return arrayList;
                } finally {
                    query3.close();
                }
            // The list form, but unlike the other types it releases the query as soon as the
            // cursor is closed.
            case 3:
                RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
                Cursor query4 = DBUtil.query(this.dao.db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query4, "userId");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query4, "weightLbs");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query4, "trackerDate");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query4, "dateCreated");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query4, "isSynced");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query4, "isDeleted");
                    ArrayList arrayList2 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        Progress progress6 = new Progress();
                        if (query4.isNull(columnIndexOrThrow22)) {
                            progress6.id = null;
                        } else {
                            progress6.id = query4.getString(columnIndexOrThrow22);
                        }
                        if (query4.isNull(columnIndexOrThrow23)) {
                            progress6.userId = null;
                        } else {
                            progress6.userId = query4.getString(columnIndexOrThrow23);
                        }
                        progress6.weightLbs = query4.getDouble(columnIndexOrThrow24);
                        progress6.trackerDate = new DateTime(query4.getLong(columnIndexOrThrow25));
                        progress6.dateCreated = new DateTime(query4.getLong(columnIndexOrThrow26));
                        progress6.isSynced = query4.getInt(columnIndexOrThrow27) != 0;
                        progress6.isDeleted = query4.getInt(columnIndexOrThrow28) != 0;
                        arrayList2.add(progress6);
                    }
                    return arrayList2;
                } finally {
                    query4.close();
                    // Releasing here, right after closing the cursor, is why finalize does not
                    // release the query for type 3.
                    roomSQLiteQuery.release();
                }
            // Same list mapping as type 2, with the release left to finalize.
            case 4:
                Cursor query5 = DBUtil.query(this.dao.db, this.roomQuery, false, null);
                try {
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query5, "userId");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query5, "weightLbs");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query5, "trackerDate");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query5, "dateCreated");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query5, "isSynced");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query5, "isDeleted");
                    ArrayList arrayList3 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        Progress progress7 = new Progress();
                        if (query5.isNull(columnIndexOrThrow29)) {
                            progress7.id = null;
                        } else {
                            progress7.id = query5.getString(columnIndexOrThrow29);
                        }
                        if (query5.isNull(columnIndexOrThrow30)) {
                            progress7.userId = null;
                        } else {
                            progress7.userId = query5.getString(columnIndexOrThrow30);
                        }
                        progress7.weightLbs = query5.getDouble(columnIndexOrThrow31);
                        progress7.trackerDate = new DateTime(query5.getLong(columnIndexOrThrow32));
                        progress7.dateCreated = new DateTime(query5.getLong(columnIndexOrThrow33));
                        progress7.isSynced = query5.getInt(columnIndexOrThrow34) != 0;
                        progress7.isDeleted = query5.getInt(columnIndexOrThrow35) != 0;
                        arrayList3.add(progress7);
                    }
                    return arrayList3;
                } finally {
                    query5.close();
                }
            // Covers type 5 and any unlisted value, returning a single Progress and throwing when
            // the result is empty.
            default:
                Cursor query6 = DBUtil.query(this.dao.db, this.roomQuery, false, null);
                try {
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query6, "userId");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query6, "weightLbs");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query6, "trackerDate");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query6, "dateCreated");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query6, "isSynced");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query6, "isDeleted");
                    Progress progress8 = null;
                    if (query6.moveToFirst()) {
                        Progress progress9 = new Progress();
                        if (query6.isNull(columnIndexOrThrow36)) {
                            progress9.id = null;
                        } else {
                            progress9.id = query6.getString(columnIndexOrThrow36);
                        }
                        if (query6.isNull(columnIndexOrThrow37)) {
                            progress9.userId = null;
                        } else {
                            progress9.userId = query6.getString(columnIndexOrThrow37);
                        }
                        progress9.weightLbs = query6.getDouble(columnIndexOrThrow38);
                        progress9.trackerDate = new DateTime(query6.getLong(columnIndexOrThrow39));
                        progress9.dateCreated = new DateTime(query6.getLong(columnIndexOrThrow40));
                        progress9.isSynced = query6.getInt(columnIndexOrThrow41) != 0;
                        progress9.isDeleted = query6.getInt(columnIndexOrThrow42) != 0;
                        progress8 = progress9;
                    }
                    if (progress8 != null) {
                        return progress8;
                    }
                    // Same empty-result behaviour as types 0 and 1, with the SQL in the message.
                    throw new EmptyResultSetException("Query returned empty result set: " + this.roomQuery.getSql());
                } finally {
                    query6.close();
                }
        }
    }

    /**
     * Runs when the garbage collector reclaims this object and releases the query for every type
     * whose call does not release it itself.
     */
    @Override
    public void finalize() throws Throwable {
        // Types 0, 1, 2, 4 and 5 release the query and return without calling super.finalize.
        switch (this.queryType) {
            case 0:
            case 1:
            case 2:
            case 4:
                this.roomQuery.release();
                return;
            // Type 5 reaches call only through the default branch, but it still gets its query
            // released here.
            case 5:
                this.roomQuery.release();
                return;
            // Type 3 ends up here because its call already released the query. Any other unlisted
            // type also skips release.
            default:
                super.finalize();
                return;
        }
    }
}
