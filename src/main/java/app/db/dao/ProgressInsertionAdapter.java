package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Progress;

/**
 * Room insertion adapter for the Progress table (the cases 8 and 9 of EntityInsertAdapter, which
 * delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class ProgressInsertionAdapter extends EntityInsertionAdapter<Progress> {
  public final boolean replace;

  public ProgressInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    if (replace) {
      return "INSERT OR REPLACE INTO `Progress` (`id`,`userId`,`weightLbs`,`trackerDate`,`dateCreated`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `Progress` (`id`,`userId`,`weightLbs`,`trackerDate`,`dateCreated`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Progress entity) {
    bindProgress(statement, entity);
  }

  /** Binds the 7 Progress columns. */
  public static void bindProgress(SupportSQLiteStatement statement, Progress progress) {
        if (progress.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, progress.id);
        }
    
        if (progress.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, progress.userId);
        }
    
        // weightLbs is a primitive double and is always bound, so 0.0 is stored as 0.0 and not as
        // NULL.
        statement.bindDouble(3, progress.weightLbs);
        statement.bindLong(4, DbConverters.dateTimeToMillis(progress.trackerDate));
        statement.bindLong(5, DbConverters.dateTimeToMillis(progress.dateCreated));
        statement.bindLong(6, progress.isSynced ? 1L : 0L);
        statement.bindLong(7, progress.isDeleted ? 1L : 0L);
  }
}
