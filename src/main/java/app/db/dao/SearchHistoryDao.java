package app.db.dao;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.SearchHistory;

public final class SearchHistoryDao {
    public final ITrackBitesDB_Impl database;
    public final DaoInsertionAdapter insertAdapter;

    public SearchHistoryDao(ITrackBitesDB_Impl database) {
        this.database = database;
        insertAdapter = new DaoInsertionAdapter(database, 10);
        new DaoInsertionAdapter(database, 11);
        new DaoDeletionOrUpdateAdapter(database, 11);
    }

    public final void insertAll(Object[] entities) {
        // The cast throws unless the array is really a SearchHistory[].
        SearchHistory[] histories = (SearchHistory[]) entities;
        ITrackBitesDB_Impl db = this.database;
        // The batch shares one transaction. If any insert throws, the transaction ends without
        // being marked successful, and no row of the batch is kept.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.insertAdapter.insert(histories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }
}
