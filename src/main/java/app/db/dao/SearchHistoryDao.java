package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.evdanor.itb.common.db.entities.SearchHistory;

import io.reactivex.Single;

import java.util.List;

/** Recent searches and opened items (table {@code SearchHistory}). */
@Dao
public interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SearchHistory... histories);

    /** Same as {@link #insertAll}. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory... histories);

    /** The user's five most recently updated food searches (type 2), newest first. */
    Single<List<SearchHistory>> getRecentSearches(String userId);
}
