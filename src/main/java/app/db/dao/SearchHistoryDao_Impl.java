package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.evdanor.itb.common.db.entities.SearchHistory;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/** Room's implementation of {@link SearchHistoryDao}. Every insert REPLACEs the stored row. */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    public final RoomDatabase database;
    public final SearchHistoryInsertionAdapter insertAdapter;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new SearchHistoryInsertionAdapter(database, true);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final void insertAll(SearchHistory... histories) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(histories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insert(SearchHistory... histories) {
        insertAll(histories);
    }

    @Override
    public final Single<List<SearchHistory>> getRecentSearches(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory WHERE SearchHistory.userId = ? AND SearchHistory.type = 2 ORDER BY SearchHistory.updatedDate DESC LIMIT 5", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        return RxRoom.createSingle(new SearchHistoryQuery(this, query, 0));
    }
}
