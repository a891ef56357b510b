/*
 * Runs one prepared Room query against the DAO's database and turns the cursor rows into
 * SearchHistory objects. The queryId given at construction picks the result shape: selectors 0 to
 * 2 return a list of every row, and any other value returns a single object or throws
 * EmptyResultSetException. Both branches map columns the same way: text columns keep SQL NULL as
 * null, updatedDate is read as epoch milliseconds into a Joda DateTime, and type goes through
 * DbConverters. The bound query belongs to this object and goes back to Room's pool only when it
 * is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.SearchHistory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class SearchHistoryQuery implements Callable {
    public final int queryId;
    public final SearchHistoryDao_Impl dao;
    /**
     * Arguments are bound by the creator before call; call never releases it.
     */
    public final RoomSQLiteQuery query;

    public SearchHistoryQuery(SearchHistoryDao_Impl dao, RoomSQLiteQuery query, int queryId) {
        this.queryId = queryId;
        this.dao = dao;
        this.query = query;
    }

    // Queries 0-2 return every matching row, the others return the first row or throw when there is none.
    @Override
    public final Object call() {
        switch (queryId) {
            case 0:
            case 1:
            case 2:
                {
                    // Reads the cursor in place, with no copy and no cancellation signal.
                    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                    ArrayList<SearchHistory> list;
                    try {
                        // Column indices are looked up by name once, before any row is read; a
                        // missing column makes getColumnIndexOrThrow throw, and the finally still
                        // closes the cursor.
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int indexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                        int indexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int indexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                        int indexOfRecipeId = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");
                        // Sized to the row count; with no rows the result is an empty list, not
                        // null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // userId is read first because the SearchHistory constructor takes it.
                            String userId = cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId);
                            SearchHistory history = new SearchHistory(userId);
                            if (cursor.isNull(indexOfId)) {
                                history.id = null;
                            } else {
                                history.id = cursor.getString(indexOfId);
                            }
                            if (cursor.isNull(indexOfName)) {
                                history.name = null;
                            } else {
                                history.name = cursor.getString(indexOfName);
                            }
                            // updatedDate is not null-checked; the stored long is taken as epoch
                            // milliseconds, so 86400000 gives the instant one day after the epoch,
                            // in the default time zone.
                            long updatedMillis = cursor.getLong(indexOfUpdatedDate);
                            history.updatedDate = new DateTime(updatedMillis);
                            history.type = DbConverters.intToHistoryType(cursor.getInt(indexOfType));
                            if (cursor.isNull(indexOfLogo)) {
                                history.logo = null;
                            } else {
                                history.logo = cursor.getString(indexOfLogo);
                            }
                            if (cursor.isNull(indexOfRecipeId)) {
                                history.recipeId = null;
                            } else {
                                history.recipeId = cursor.getString(indexOfRecipeId);
                            }
                            list.add(history);
                        }
                    } finally {
                        // Closing in finally frees the cursor even when mapping a row throws.
                        cursor.close();
                    }
                    // Returned after the cursor is closed; the list holds only mapped objects, not
                    // cursor data.
                    return list;
                }
            default:
                {
                    RoomDatabase database = dao.database;
                    RoomSQLiteQuery query = this.query;
                    // Stays null unless a first row exists; it is the signal for the empty-result
                    // check.
                    SearchHistory history = null;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int indexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                        int indexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int indexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                        int indexOfRecipeId = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");
                        // Only the first row is mapped; any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            String userId = cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId);
                            history = new SearchHistory(userId);
                            if (cursor.isNull(indexOfId)) {
                                history.id = null;
                            } else {
                                history.id = cursor.getString(indexOfId);
                            }
                            if (cursor.isNull(indexOfName)) {
                                history.name = null;
                            } else {
                                history.name = cursor.getString(indexOfName);
                            }
                            long updatedMillis = cursor.getLong(indexOfUpdatedDate);
                            history.updatedDate = new DateTime(updatedMillis);
                            history.type = DbConverters.intToHistoryType(cursor.getInt(indexOfType));
                            if (cursor.isNull(indexOfLogo)) {
                                history.logo = null;
                            } else {
                                history.logo = cursor.getString(indexOfLogo);
                            }
                            if (cursor.isNull(indexOfRecipeId)) {
                                history.recipeId = null;
                            } else {
                                history.recipeId = cursor.getString(indexOfRecipeId);
                            }
                        }
                        if (history == null) {
                            // Thrown inside the try, so the cursor is closed before the exception
                            // leaves; the message carries the SQL text.
                            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                        }
                    } finally {
                        cursor.close();
                    }
                    // Non-null here, since an empty result threw above.
                    return history;
                }
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool when the garbage collector finalizes this
        // object, which may happen late or not at all.
        query.release();
    }
}
