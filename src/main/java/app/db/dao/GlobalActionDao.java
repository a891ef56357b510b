package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.evdanor.itb.business.repository.SyncWorkerContinuation2;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;

public final class GlobalActionDao {
    public final ITrackBitesDB_Impl database;

    public final EntityInsertAdapter __insertAdapterOfGlobalAction;

    public GlobalActionDao(final ITrackBitesDB_Impl database) {
        this.database = database;
        this.__insertAdapterOfGlobalAction = new EntityInsertAdapter(database, 2);
        // The remaining adapters are created but not retained
        new EntityInsertAdapter(database, 3);
        new MultiEntityDeleteUpdateAdapter(database, 4);
        new MultiEntityDeleteUpdateAdapter(database, 5);
    }

    /**
     * Returns one user's unsynced actions, newest first. A null userId binds NULL, which matches
     * no row, so the list is then empty.
     */
    public Object getUnsyncedGlobalActions(final String userId,
            final SyncWorkerContinuation2 continuation) {
        final String _sql = "SELECT * from GlobalAction where GlobalAction.userId = ? AND GlobalAction.isSynced = 0 ORDER BY GlobalAction.dateCreated DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Type 0 releases the statement after this single run, so every call acquires a fresh
        // statement.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new GlobalActionQuery(this, _statement, 0), continuation);
    }
}
