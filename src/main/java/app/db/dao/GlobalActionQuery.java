/*
 * Turns the rows of a prepared query into a list of GlobalAction objects, wrapped as a Callable
 * that can be handed to a query runner. The owner DAO supplies the database, and the caller
 * supplies the bound query. queryType decides the query's lifetime: type 0 releases it at the end
 * of call(), other values leave it bound, and only type 1 releases it in finalize. Both branches
 * of call() read the same six columns with identical mapping.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.entities.GlobalAction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class GlobalActionQuery implements Callable<Object> {
    public final RoomSQLiteQuery query;

    public final GlobalActionDao_Impl owner;

    /**
     * Value 0 releases the query after one call. Every other value leaves it bound in call(), and
     * only value 1 releases it in finalize.
     */
    public final int queryType;

    public GlobalActionQuery(final GlobalActionDao_Impl owner, final RoomSQLiteQuery query,
            final int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                // Runs against the owner's database with no cancellation signal.
                final Cursor _cursor = DBUtil.query(owner.database, query, false, null);
                try {
                    final int _columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, "infoJson");
                    final int _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                    final int _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
                    // The list is sized from the row count. An empty result gives an empty list,
                    // never null.
                    final List<GlobalAction> _result = new ArrayList<GlobalAction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GlobalAction _item;
                        _item = new GlobalAction();
                        if (_cursor.isNull(_columnIndex)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_columnIndex);
                        }
                        if (_cursor.isNull(_columnIndex2)) {
                            _item.userId = null;
                        } else {
                            _item.userId = _cursor.getString(_columnIndex2);
                        }
                        if (_cursor.isNull(_columnIndex3)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_columnIndex3);
                        }
                        if (_cursor.isNull(_columnIndex4)) {
                            _item.infoJson = null;
                        } else {
                            _item.infoJson = _cursor.getString(_columnIndex4);
                        }
                        // dateCreated is stored as epoch milliseconds and read without a null
                        // check. For example, 86400000 becomes the instant one day after the
                        // epoch.
                        final long _tmp = _cursor.getLong(_columnIndex5);
                        _item.dateCreated = new DateTime(_tmp);
                        final boolean _tmp_1;
                        // isSynced is stored as an integer, and any non-zero value means synced.
                        final int _tmp_2 = _cursor.getInt(_columnIndex6);
                        _tmp_1 = _tmp_2 != 0;
                        _item.isSynced = _tmp_1;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing returns the statement to Room's pool, so a type 0 instance serves
                    // one call.
                    query.release();
                }
            }
            // Same mapping as case 0, but only the cursor is closed. The query stays bound, so the
            // callable can be run again.
            default: {
                final Cursor _cursor_1 = DBUtil.query(owner.database, query, false, null);
                try {
                    final int _columnIndex_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
                    final int _columnIndex2_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "userId");
                    final int _columnIndex3_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "name");
                    final int _columnIndex4_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "infoJson");
                    final int _columnIndex5_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "dateCreated");
                    final int _columnIndex6_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isSynced");
                    final List<GlobalAction> _result_1 = new ArrayList<GlobalAction>(_cursor_1.getCount());
                    while (_cursor_1.moveToNext()) {
                        final GlobalAction _item_1;
                        _item_1 = new GlobalAction();
                        if (_cursor_1.isNull(_columnIndex_1)) {
                            _item_1.id = null;
                        } else {
                            _item_1.id = _cursor_1.getString(_columnIndex_1);
                        }
                        if (_cursor_1.isNull(_columnIndex2_1)) {
                            _item_1.userId = null;
                        } else {
                            _item_1.userId = _cursor_1.getString(_columnIndex2_1);
                        }
                        if (_cursor_1.isNull(_columnIndex3_1)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor_1.getString(_columnIndex3_1);
                        }
                        if (_cursor_1.isNull(_columnIndex4_1)) {
                            _item_1.infoJson = null;
                        } else {
                            _item_1.infoJson = _cursor_1.getString(_columnIndex4_1);
                        }
                        final long _tmp_3 = _cursor_1.getLong(_columnIndex5_1);
                        _item_1.dateCreated = new DateTime(_tmp_3);
                        final boolean _tmp_4;
                        final int _tmp_5 = _cursor_1.getInt(_columnIndex6_1);
                        _tmp_4 = _tmp_5 != 0;
                        _item_1.isSynced = _tmp_4;
                        _result_1.add(_item_1);
                    }
                    return _result_1;
                } finally {
                    _cursor_1.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Type 1 keeps its query open across calls and releases it here
        switch (queryType) {
            case 1:
                query.release();
                break;
            // Type 0 already released its query in call(), so here it only defers to
            // Object.finalize.
            default:
                super.finalize();
                break;
        }
    }
}
