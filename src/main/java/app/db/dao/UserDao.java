package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;

import io.reactivex.Single;

/**
 * Only the first insertion adapter is kept in a field.
 */
public final class UserDao {
    public final ITrackBitesDB_Impl db;
    public final InsertionAdapter insertionAdapter;

    public UserDao(ITrackBitesDB_Impl db) {
        this.db = db;
        insertionAdapter = new InsertionAdapter(db, 18);
        // The remaining adapters are created but not kept
        new InsertionAdapter(db, 19);
        new DeletionOrUpdateAdapter(db, 18);
    }

    /**
     * Returns at most one user. A null id binds NULL, which matches no row in SQL.
     */
    public final Single getUserById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return RxRoom.createSingle(new UserQueryCallable(this, query, 0));
    }
}
