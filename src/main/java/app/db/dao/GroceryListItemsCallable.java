/*
 * Runs a grocery-list query and maps every result row to a GroceryListItem, returning them in
 * cursor order as an ArrayList. The kind value picks a switch branch in call and finalize, but
 * each branch does the same work: query the owner's database, resolve the seven columns by name,
 * build the list and close the cursor. finalize releases the query when the callable is
 * garbage-collected.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.entities.GroceryListItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GroceryListItemsCallable implements Callable {

    /**
     * Selects the branch in call and finalize; 0 takes the first case and any other value the
     * default, which behaves the same.
     */
    public final int kind;
    public final GroceryDao owner;
    public final RoomSQLiteQuery query;

    public GroceryListItemsCallable(GroceryDao groceryDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = groceryDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String ingredientId;
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        GroceryDao groceryDao = this.owner;
        switch (i) {
            case 0:
                // Passing false and null runs the query as is, with no cursor copy and no
                // cancellation signal.
                Cursor query2 = DBUtil.query(groceryDao.getDb(), roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up once before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks a column, so the query
                    // must select all seven names.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "ingredientId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "amount");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "unit");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "aisle");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "mealPlanId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "isChecked");
                    // Sized from the row count so the list does not grow while filling; an empty
                    // result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String str = null;
                        if (query2.isNull(columnIndexOrThrow)) {
                            ingredientId = null;
                        } else {
                            ingredientId = query2.getString(columnIndexOrThrow);
                        }
                        // Nullable columns become null fields; amount is boxed, so NULL stays null
                        // rather than 0.0. isChecked is read as an int, so 0 gives false and any
                        // nonzero value, such as 1, gives true.
                        arrayList.add(
                                new GroceryListItem(ingredientId, query2.isNull(columnIndexOrThrow2) ? str : query2.getString(columnIndexOrThrow2), query2.isNull(columnIndexOrThrow3) ? null : Double.valueOf(query2.getDouble(columnIndexOrThrow3)), query2.isNull(columnIndexOrThrow4) ? str : query2.getString(columnIndexOrThrow4), query2.isNull(columnIndexOrThrow5) ? str : query2.getString(columnIndexOrThrow5), query2.isNull(columnIndexOrThrow6) ? str : query2.getString(columnIndexOrThrow6), query2.getInt(columnIndexOrThrow7) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or the
                    // item constructor throws.
                    query2.close();
                }
            // Reached for every kind except 0; same mapping and same result as case 0.
            default:
                Cursor query3 = DBUtil.query(groceryDao.getDb(), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "ingredientId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "amount");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "unit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "aisle");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "mealPlanId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "isChecked");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String str2 = null;
                        if (query3.isNull(columnIndexOrThrow8)) {
                            ingredientId = null;
                        } else {
                            ingredientId = query3.getString(columnIndexOrThrow8);
                        }
                        arrayList2.add(
                                new GroceryListItem(ingredientId, query3.isNull(columnIndexOrThrow9) ? str2 : query3.getString(columnIndexOrThrow9), query3.isNull(columnIndexOrThrow10) ? null : Double.valueOf(query3.getDouble(columnIndexOrThrow10)), query3.isNull(columnIndexOrThrow11) ? str2 : query3.getString(columnIndexOrThrow11), query3.isNull(columnIndexOrThrow12) ? str2 : query3.getString(columnIndexOrThrow12), query3.isNull(columnIndexOrThrow13) ? str2 : query3.getString(columnIndexOrThrow13), query3.getInt(columnIndexOrThrow14) != 0));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                }
        }
    }

    /**
     * Hands the query back through release when the callable is garbage-collected; both branches
     * do the same.
     */
    @Override
    public final void finalize() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }
}
