package app.db.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evdanor.itb.common.db.entities.User;

import io.reactivex.Single;

/** Reads and writes the signed-in user (table {@code User}). */
@Dao
public interface UserDao {
    /** Emits the user, or fails with EmptyResultSetException when there is none. */
    @Query("SELECT * FROM User WHERE id = ? LIMIT 1")
    Single<User> getUserById(String id);

    /** Same query as {@link #getUserById}. */
    @Query("SELECT * FROM User WHERE id = ? LIMIT 1")
    Single<User> getUserSingle(String id);

    /** The user, or null; runs on the calling thread. */
    @Nullable
    @Query("SELECT * FROM User WHERE id = ? LIMIT 1")
    User findById(String id);

    /** Same as {@link #findById}. */
    @Nullable
    @Query("SELECT * FROM User WHERE id = ? LIMIT 1")
    User getUser(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsers(User... users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);
}
