/*
 * Inserts a list of notification-read entities: updateRead passes its list straight to
 * insertItems, which writes it through insertAdapter inside a single database transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;

import java.util.List;

public final class GroceryItemInserter implements NotificationReadDao {

    public final ITrackBitesDB_Impl database;
    public final EntityInsertAdapter insertAdapter;

    public GroceryItemInserter(ITrackBitesDB_Impl iTrackBitesDB_Impl) {
        this.database = iTrackBitesDB_Impl;
        this.insertAdapter = new EntityInsertAdapter(iTrackBitesDB_Impl, 6);
        new EntityInsertAdapter(iTrackBitesDB_Impl, 7);
        new MultiEntityDeleteUpdateAdapter(iTrackBitesDB_Impl, 7);
    }

    /**
     * Commits the whole list or none of it: if insert throws, setTransactionSuccessful is skipped
     * and endTransaction in the finally block rolls back. The assert runs first, so a bad call
     * fails before any transaction is opened.
     */
    public final void insertItems(List list) {
        EntityInsertAdapter entityInsertAdapter = this.insertAdapter;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            entityInsertAdapter.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public ITrackBitesDB_Impl getDatabase() {
        return database;
    }

    @Override
    public void updateRead(List<NotificationReadEntity> entities) {
        insertItems(entities);
    }
}
