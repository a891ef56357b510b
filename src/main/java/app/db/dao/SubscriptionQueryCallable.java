package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.user.QuabetroCare;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Runs one prepared Subscription query and maps its first row; an empty result is thrown as
 * EmptyResultSetException. The query is released when this callable is collected.
 */
public final class SubscriptionQueryCallable implements Callable<Subscription> {
  public final RoomDatabase database;
  public final RoomSQLiteQuery query;

  public SubscriptionQueryCallable(RoomDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  protected final void finalize() {
    query.release();
  }

  @Override
  public final Subscription call() {
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int featureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feature");
      int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionExpirationDate");
      int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionStartDate");
      int needRestoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needRestore");
      int proIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pro");
      int quabetroCareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quabetroCare");
      if (!cursor.moveToFirst()) {
        // An empty result throws rather than returning a Subscription with default fields.
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      // Only the first row is used.
      Subscription row = new Subscription();
      row.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
      row.feature = cursor.isNull(featureIndex) ? null : cursor.getString(featureIndex);
      // Both dates are stored as epoch milliseconds.
      row.subscriptionExpirationDate = new DateTime(cursor.getLong(expirationIndex));
      row.subscriptionStartDate = new DateTime(cursor.getLong(startIndex));
      // Any non-zero integer reads as true.
      row.needRestore = cursor.getInt(needRestoreIndex) != 0;
      row.pro = cursor.getInt(proIndex) != 0;
      String quabetroCareValue = cursor.isNull(quabetroCareIndex) ? null : cursor.getString(quabetroCareIndex);
      if (quabetroCareValue != null) {
        // Stored as "<userId>,<active>"; parseBoolean is true only for "true" in any case.
        String[] parts = quabetroCareValue.split(",", -1);
        row.quabetroCare = new QuabetroCare(parts[0], parts.length > 1 && Boolean.parseBoolean(parts[1]));
      }
      return row;
    } finally {
      cursor.close();
    }
  }
}
