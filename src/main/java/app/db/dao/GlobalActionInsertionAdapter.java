package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.GlobalAction;

/**
 * Room insertion adapter for the GlobalAction table (the cases 2 and 3 of EntityInsertAdapter,
 * which delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class GlobalActionInsertionAdapter extends EntityInsertionAdapter<GlobalAction> {
  public final boolean replace;

  public GlobalActionInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    if (replace) {
      return "INSERT OR REPLACE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, GlobalAction entity) {
    bindGlobalAction(statement, entity);
  }

  /** Binds the 6 GlobalAction columns. */
  public static void bindGlobalAction(SupportSQLiteStatement statement, GlobalAction action) {
                if (action.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, action.id);
        }
    
        if (action.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, action.userId);
        }
    
        if (action.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, action.name);
        }
    
        if (action.infoJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, action.infoJson);
        }
    
        // Date columns hold the long returned by DbConverters.dateTimeToMillis, never a text date.
        statement.bindLong(5, DbConverters.dateTimeToMillis(action.dateCreated));
        statement.bindLong(6, action.isSynced ? 1L : 0L);
  }
}
