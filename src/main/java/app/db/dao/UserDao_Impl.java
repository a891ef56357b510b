package app.db.dao;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.evdanor.itb.common.db.entities.User;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link UserDao}. Every insert REPLACEs the stored row.
 */
public final class UserDao_Impl implements UserDao {
    public final RoomDatabase database;
    public final UserInsertionAdapter insertionAdapter;

    public UserDao_Impl(RoomDatabase db) {
        this.database = db;
        insertionAdapter = new UserInsertionAdapter(db, true);
    }

    private static RoomSQLiteQuery byId(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return query;
    }

    /**
     * Returns at most one user. A null id binds NULL, which matches no row in SQL.
     */
    @Override
    public final Single<User> getUserById(String id) {
        return RxRoom.createSingle(new UserQueryCallable(this, byId(id), 0));
    }

    @Override
    public final Single<User> getUserSingle(String id) {
        return RxRoom.createSingle(new UserQueryCallable(this, byId(id), 1));
    }

    @Override
    public final User findById(String id) {
        database.assertNotSuspendingTransaction();
        RoomSQLiteQuery query = byId(id);
        try {
            return new UserQueryCallable(this, query, 2).call();
        } catch (EmptyResultSetException e) {
            // The callable releases the query when it is collected.
            return null;
        }
    }

    @Override
    public final User getUser(String id) {
        return findById(id);
    }

    @Override
    public final void insertUsers(User... users) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertOrUpdate(User user) {
        insertUsers(user);
    }

    @Override
    public final void save(User user) {
        insertUsers(user);
    }

    @Override
    public final void insert(User user) {
        insertUsers(user);
    }

    /** Room asks each DAO for the type converters it needs from the caller: none. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
