/*
 * Sets the checked flag through the owner's shared update statement: binds the flag and two keys,
 * runs the update in a transaction, then releases the statement and returns null.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateCheckedCallable implements Callable {
    public final GroceryDao_Impl owner;
    public final boolean checked;
    // Values bound to the second and third statement parameters
    public final String firstKey;
    public final String secondKey;

    public UpdateCheckedCallable(GroceryDao_Impl groceryDao, boolean z, String str, String str2) {
        this.owner = groceryDao;
        this.checked = z;
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement = this.owner.updateCheckedStatement;
        RoomDatabase roomDatabase = this.owner.database;
        // Acquiring reuses the shared compiled statement, so it must be released after use, which
        // the outer finally does.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // Bound as an integer: true becomes 1 and false becomes 0.
        acquire.bindLong(1, this.checked ? 1 : 0);
        // A null key is bound as SQL NULL instead of being passed to bindString.
        if (this.firstKey == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.firstKey);
        }
        if (this.secondKey == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, this.secondKey);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
        return null;
    }
}
