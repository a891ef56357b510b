/*
 * Runs one prepared Room query against the user DAO's database and turns the first row of its
 * result into a User. It is a Callable, so the caller decides which thread or executor runs it.
 * call() opens a cursor and looks up every expected column index by name. It then copies the row
 * into a new User through direct field writes, setters and DbConverters lookups that turn stored
 * codes into values, and closes the cursor whatever happens. An empty result raises
 * EmptyResultSetException instead of returning null. Every call of one instance reuses the same
 * query object, which is released only when the instance is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.User;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Holds everything needed to rerun the query, and keeps no state between calls, so each call()
 * reads the database afresh and builds a new User.
 */
public final class UserQueryCallable implements Callable<User> {
  // Selects the query variant; every variant reads the user the same way.
  public final int mode;
  /**
   * Only its database field is used, as the database the query runs against.
   */
  public final UserDao_Impl dao;
  /**
   * Bound SQL statement that every call() reuses; this object owns it until finalize releases it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only stores the arguments; nothing touches the database until call() runs.
   */
  public UserQueryCallable(UserDao_Impl dao, RoomSQLiteQuery query, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final User call() {
    // The false argument asks DBUtil not to copy the cursor into memory, and null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // All indexes are looked up by name before the row is read, so a result set missing any of
      // these columns makes call() throw here, before a User is built. The finally block still
      // closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
      final int _cursorIndexOfAuthSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "authSecret");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhotoUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDate");
      final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
      final int _cursorIndexOfHeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "heightUnit");
      final int _cursorIndexOfIsSmartSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSearch");
      final int _cursorIndexOfIsCcpaOptOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isCcpaOptOut");
      final int _cursorIndexOfIsUseDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseDecimals");
      final int _cursorIndexOfIsShowIconBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowIconBadge");
      final int _cursorIndexOfIsShowStreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowStreaks");
      final int _cursorIndexOfIsShowWaterTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowWaterTracking");
      final int _cursorIndexOfWeekStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "weekStartDay");
      final int _cursorIndexOfExtraAllowanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "extraAllowanceOrder");
      final int _cursorIndexOfSecondaryMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMetric");
      final int _cursorIndexOfLossPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "lossPlan");
      final int _cursorIndexOfIsCarryOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarryOver");
      final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activityLevel");
      final int _cursorIndexOfFitnessGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "fitnessGoal");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStartWeightLbs = CursorUtil.getColumnIndexOrThrow(_cursor, "startWeightLbs");
      final int _cursorIndexOfHeightInch = CursorUtil.getColumnIndexOrThrow(_cursor, "heightInch");
      final int _cursorIndexOfGoalWeightLbs = CursorUtil.getColumnIndexOrThrow(_cursor, "goalWeightLbs");
      final int _cursorIndexOfIsSimplyFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimplyFilling");
      final int _cursorIndexOfIsCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoach");
      final int _cursorIndexOfAtyAllowanceMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "atyAllowanceMethod");
      final int _cursorIndexOfIsManualAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualAllowance");
      final int _cursorIndexOfDailyAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyAllowance");
      final int _cursorIndexOfWeeklyAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAllowance");
      final int _cursorIndexOfActivityAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "activityAllowance");
      final int _cursorIndexOfIsConnectedHealthKit = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectedHealthKit");
      final int _cursorIndexOfIsConnectedFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnectedFitbit");
      final int _cursorIndexOfLastSyncedDateWithHealthKit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedDateWithHealthKit");
      final int _cursorIndexOfLastSyncedDateWithFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedDateWithFitbit");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfLastSyncedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncedDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfFitbitToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbitToken");
      final int _cursorIndexOfCaloriesAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesAllowance");
      final int _cursorIndexOfFatAllowancePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fatAllowancePercent");
      final int _cursorIndexOfCarbsAllowancePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "carbsAllowancePercent");
      final int _cursorIndexOfProteinAllowancePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinAllowancePercent");
      final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfShowWeightProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowWeightProgress");
      final int _cursorIndexOfStepTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "stepTracking");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSubscriptionExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionExpirationDate");
      final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
      final User _result;
      // Only the first row is read. If the query matches several rows, the rest are ignored, so
      // the query is expected to pick out a single user.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpId;
        // Text columns get an explicit isNull check, so a SQL NULL becomes a Java null instead of
        // whatever the cursor would give for getString on NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The id goes through the setter, while most other columns below are written straight into
        // public fields.
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAuthId)) {
          _result.authId = null;
        } else {
          _result.authId = _cursor.getString(_cursorIndexOfAuthId);
        }
        if (_cursor.isNull(_cursorIndexOfAuthSecret)) {
          _result.authSecret = null;
        } else {
          _result.authSecret = _cursor.getString(_cursorIndexOfAuthSecret);
        }
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _result.about = null;
        } else {
          _result.about = _cursor.getString(_cursorIndexOfAbout);
        }
        if (_cursor.isNull(_cursorIndexOfProfilePhotoUrl)) {
          _result.profilePhotoUrl = null;
        } else {
          _result.profilePhotoUrl = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        // Enum-like columns are stored as integer codes, and DbConverters maps each code back to
        // its value. No null check comes first, so what a NULL code becomes depends on the cursor
        // and the converter.
        _result.gender = DbConverters.toGender(_cursor.getInt(_cursorIndexOfGender));
        final long _tmp;
        // Dates are stored as epoch milliseconds and wrapped in a DateTime. For example, 86400000
        // gives the instant exactly one day after the epoch.
        _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
        _result.birthDate = new DateTime(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfLoginDate);
        _result.loginDate = new DateTime(_tmp_1);
        _result.weightUnit = DbConverters.toWeightUnit(_cursor.getInt(_cursorIndexOfWeightUnit));
        _result.heightUnit = DbConverters.toHeightUnit(_cursor.getInt(_cursorIndexOfHeightUnit));
        // Booleans are stored as integers, and any nonzero value means true: 0 gives false, while
        // 1 or 2 give true.
        _result.isSmartSearch = _cursor.getInt(_cursorIndexOfIsSmartSearch) != 0;
        _result.isCcpaOptOut = _cursor.getInt(_cursorIndexOfIsCcpaOptOut) != 0;
        _result.isUseDecimals = _cursor.getInt(_cursorIndexOfIsUseDecimals) != 0;
        _result.isShowIconBadge = _cursor.getInt(_cursorIndexOfIsShowIconBadge) != 0;
        _result.isShowStreaks = _cursor.getInt(_cursorIndexOfIsShowStreaks) != 0;
        _result.isShowWaterTracking = _cursor.getInt(_cursorIndexOfIsShowWaterTracking) != 0;
        _result.weekStartDay = DbConverters.toWeekDay(_cursor.getInt(_cursorIndexOfWeekStartDay));
        _result.extraAllowanceOrder = DbConverters.toUseOrder(_cursor.getInt(_cursorIndexOfExtraAllowanceOrder));
        // These two converted values go through setters instead of field writes.
        _result.setSecondaryMetric(DbConverters.toTrackingMode(_cursor.getInt(_cursorIndexOfSecondaryMetric)));
        _result.setLossPlan(DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfLossPlan)));
        _result.isCarryOver = _cursor.getInt(_cursorIndexOfIsCarryOver) != 0;
        _result.activityLevel = DbConverters.toActivityLevel(_cursor.getInt(_cursorIndexOfActivityLevel));
        _result.fitnessGoal = DbConverters.toFitnessGoal(_cursor.getInt(_cursorIndexOfFitnessGoal));
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
        _result.startDate = new DateTime(_tmp_2);
        // Weights, height and allowances are read as doubles with no null check. The column names
        // give the units: pounds for the weights and inches for the height, as stored.
        _result.startWeightLbs = _cursor.getDouble(_cursorIndexOfStartWeightLbs);
        _result.heightInch = _cursor.getDouble(_cursorIndexOfHeightInch);
        _result.goalWeightLbs = _cursor.getDouble(_cursorIndexOfGoalWeightLbs);
        _result.isSimplyFilling = _cursor.getInt(_cursorIndexOfIsSimplyFilling) != 0;
        _result.isCoach = _cursor.getInt(_cursorIndexOfIsCoach) != 0;
        _result.atyAllowanceMethod = DbConverters.toActivityAllowance(_cursor.getInt(_cursorIndexOfAtyAllowanceMethod));
        _result.isManualAllowance = _cursor.getInt(_cursorIndexOfIsManualAllowance) != 0;
        _result.dailyAllowance = _cursor.getDouble(_cursorIndexOfDailyAllowance);
        _result.weeklyAllowance = _cursor.getDouble(_cursorIndexOfWeeklyAllowance);
        _result.activityAllowance = _cursor.getDouble(_cursorIndexOfActivityAllowance);
        _result.isConnectedHealthKit = _cursor.getInt(_cursorIndexOfIsConnectedHealthKit) != 0;
        _result.isConnectedFitbit = _cursor.getInt(_cursorIndexOfIsConnectedFitbit) != 0;
        // The three sync timestamps below are converted exactly like the other dates. Each column
        // becomes its own DateTime, so no instance is shared between fields.
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfLastSyncedDateWithHealthKit);
        _result.lastSyncedDateWithHealthKit = new DateTime(_tmp_3);
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfLastSyncedDateWithFitbit);
        _result.lastSyncedDateWithFitbit = new DateTime(_tmp_4);
        _result.isSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfLastSyncedDate);
        _result.lastSyncedDate = new DateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfDateCreated);
        _result.dateCreated = new DateTime(_tmp_6);
        // This token is one of the few non-text-named columns that may be NULL and keeps null in
        // the User.
        if (_cursor.isNull(_cursorIndexOfFitbitToken)) {
          _result.fitbitToken = null;
        } else {
          _result.fitbitToken = _cursor.getString(_cursorIndexOfFitbitToken);
        }
        _result.caloriesAllowance = _cursor.getDouble(_cursorIndexOfCaloriesAllowance);
        // The three macro shares are read as plain ints, with no check here that they fall in a
        // percent range or add up to any total.
        _result.fatAllowancePercent = _cursor.getInt(_cursorIndexOfFatAllowancePercent);
        _result.carbsAllowancePercent = _cursor.getInt(_cursorIndexOfCarbsAllowancePercent);
        _result.proteinAllowancePercent = _cursor.getInt(_cursorIndexOfProteinAllowancePercent);
        // Features and reminder are copied as raw strings. Any structure inside them is left for
        // other code to parse.
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _result.features = null;
        } else {
          _result.features = _cursor.getString(_cursorIndexOfFeatures);
        }
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _result.reminder = null;
        } else {
          _result.reminder = _cursor.getString(_cursorIndexOfReminder);
        }
        // Stored under isShowWeightProgress but applied through a setter that takes the decoded
        // boolean.
        _result.setShowWeightProgress(_cursor.getInt(_cursorIndexOfShowWeightProgress) != 0);
        // Decoded through the same code-to-value pattern as the other enum columns.
        _result.stepTracking = DbConverters.toWearableSource(_cursor.getInt(_cursorIndexOfStepTracking));
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfSubscriptionExpirationDate);
        // Subscription expiry is kept as a DateTime like the other dates, with no null check.
        _result.subscriptionExpirationDate = new DateTime(_tmp_7);
        // Copied as a raw integer with no decoding.
        _result.checkList = _cursor.getInt(_cursorIndexOfCheckList);
      } else {
        // Reached only when moveToFirst fails, which means the result set has no rows.
        _result = null;
      }
      // A missing user is never returned as null. The exception carries the SQL text of the query,
      // so the failing statement can be seen in the error.
      if(_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      // Runs on every path, including a missing column, a converter failure and the empty-result
      // exception. The cursor never outlives one call, while the query object stays for the next
      // call.
      _cursor.close();
    }
  }
}
