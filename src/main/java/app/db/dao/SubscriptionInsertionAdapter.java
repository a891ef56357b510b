package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.user.QuabetroCare;

/**
 * Room insertion adapter for the Subscription table (the cases 12 and 13 of EntityInsertAdapter,
 * which delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class SubscriptionInsertionAdapter extends EntityInsertionAdapter<Subscription> {
  public final boolean replace;

  public SubscriptionInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    if (replace) {
      return "INSERT OR REPLACE INTO `Subscription` (`userId`,`feature`,`subscriptionExpirationDate`,`subscriptionStartDate`,`needRestore`,`pro`,`quabetroCare`) VALUES (?,?,?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `Subscription` (`userId`,`feature`,`subscriptionExpirationDate`,`subscriptionStartDate`,`needRestore`,`pro`,`quabetroCare`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Subscription entity) {
    bindSubscription(statement, entity);
  }

  /** Binds the 7 Subscription columns; quabetroCare is stored as "<userId>,<active>". */
  public static void bindSubscription(SupportSQLiteStatement statement, Subscription subscription) {
    String quabetroCareValue;
        if (subscription.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, subscription.getUserId());
        }
    
        if (subscription.feature == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, subscription.feature);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(subscription.subscriptionExpirationDate));
        statement.bindLong(4, DbConverters.dateTimeToMillis(subscription.subscriptionStartDate));
        statement.bindLong(5, subscription.needRestore ? 1L : 0L);
        statement.bindLong(6, subscription.pro ? 1L : 0L);
        // quabetroCare is flattened into one text column. A null quabetroCare leaves the column
        // NULL, not an empty string.
        QuabetroCare quabetroCare = subscription.quabetroCare;
        // Stored as "<userId>,<active>"
        if (quabetroCare == null) {
          quabetroCareValue = null;
        } else {
          // For example, if getUserId() yields "u1" and getActive() yields true, the text is
          // "u1,true".
          StringBuilder replaceBuilder = new StringBuilder();
          replaceBuilder.append(quabetroCare.getUserId());
          replaceBuilder.append(",");
          replaceBuilder.append(quabetroCare.getActive());
          quabetroCareValue = replaceBuilder.toString();
        }
    
        if (quabetroCareValue == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, quabetroCareValue);
        }
  }
}
