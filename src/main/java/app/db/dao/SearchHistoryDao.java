package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.evdanor.itb.common.db.entities.SearchHistory;

/** Recent searches and opened items (table {@code SearchHistory}). */
@Dao
public interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SearchHistory... histories);

    /** Same as {@link #insertAll}. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory... histories);
}
