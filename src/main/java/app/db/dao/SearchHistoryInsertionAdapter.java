package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.SearchHistory;

/**
 * Room insertion adapter for the SearchHistory table (the cases 10 and 11 of EntityInsertAdapter,
 * which delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class SearchHistoryInsertionAdapter extends EntityInsertionAdapter<SearchHistory> {
  public final boolean replace;

  public SearchHistoryInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    if (replace) {
      return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`name`,`updatedDate`,`type`,`userId`,`logo`,`recipeId`) VALUES (?,?,?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `SearchHistory` (`id`,`name`,`updatedDate`,`type`,`userId`,`logo`,`recipeId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, SearchHistory entity) {
    bindSearchHistory(statement, entity);
  }

  /** Binds the 7 SearchHistory columns. */
  public static void bindSearchHistory(SupportSQLiteStatement statement, SearchHistory history) {
        
        if (history.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, history.id);
        }
    
        if (history.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, history.name);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(history.updatedDate));
        // A null type is written as the literal 0 rather than NULL. On read it cannot be told
        // apart from a type whose code is 0.
        if (history.type == null) {
          statement.bindLong(4, 0L);
        } else {
          statement.bindLong(4, (long)history.type.getType());
        }
    
        if (history.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, history.userId);
        }
    
        if (history.logo == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, history.logo);
        }
    
        if (history.recipeId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, history.recipeId);
        }
  }
}
