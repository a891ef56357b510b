package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.entities.SyncData;

/**
 * Room insertion adapter for the SyncData table (the cases 14 and 15 of EntityInsertAdapter,
 * which delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class SyncDataInsertionAdapter extends EntityInsertionAdapter<SyncData> {
  public final boolean replace;

  public SyncDataInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    if (replace) {
      return "INSERT OR REPLACE INTO `SyncData` (`userId`,`tableName`,`currentPage`,`lastPage`,`lastSyncTimestamp`) VALUES (?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `SyncData` (`userId`,`tableName`,`currentPage`,`lastPage`,`lastSyncTimestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, SyncData entity) {
    bindSyncData(statement, entity);
  }

  /** Binds the 5 SyncData columns. */
  public static void bindSyncData(SupportSQLiteStatement statement, SyncData syncData) {
        if (syncData.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, syncData.getUserId());
        }
    
        if (syncData.getTableName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, syncData.getTableName());
        }
    
        // The page counters are widened to long and always bound, so a new SyncData stores its own
        // starting values, not NULL.
        statement.bindLong(3, (long)syncData.getCurrentPage());
        statement.bindLong(4, (long)syncData.getLastPage());
        // lastSyncTimestamp is bound as it is. Unlike the other date columns, it does not pass
        // through DbConverters.
        statement.bindLong(5, syncData.getLastSyncTimestamp());
  }
}
