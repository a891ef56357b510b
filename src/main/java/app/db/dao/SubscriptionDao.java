package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evdanor.itb.common.db.entities.Subscription;

import io.reactivex.Single;

/** The user's stored subscription (table {@code Subscription}, one row per user). */
@Dao
public interface SubscriptionDao {
    /** Emits the subscription, or fails with EmptyResultSetException when there is none. */
    @Query("SELECT * FROM Subscription WHERE userId = ? LIMIT 1")
    Single<Subscription> getByUserId(String userId);

    /** Same query as {@link #getByUserId}. */
    @Query("SELECT * FROM Subscription WHERE userId = ? LIMIT 1")
    Single<Subscription> getSubscriptionByUserId(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArray(Subscription... subscriptions);
}
