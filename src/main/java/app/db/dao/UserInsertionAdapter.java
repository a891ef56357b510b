package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;

/**
 * Room insertion adapter for the User table (the User cases 18 and 19 of EntityInsertAdapter,
 * which delegates here). {@code replace} picks INSERT OR REPLACE, otherwise INSERT OR IGNORE.
 */
public final class UserInsertionAdapter extends EntityInsertionAdapter<User> {
  public final boolean replace;

  public UserInsertionAdapter(RoomDatabase database, boolean replace) {
    super(database);
    this.replace = replace;
  }

  @Override
  public final String createQuery() {
    return replace ? sql(true) : sql(false);
  }

  /** The INSERT statement for User with the given conflict clause. */
  public static String sql(boolean replace) {
    if (replace) {
      return "INSERT OR REPLACE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    return "INSERT OR IGNORE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, User entity) {
    bindUser(statement, entity);
  }

  /** Binds all 56 User columns, in the order of {@link #sql(boolean)}. */
  public static void bindUser(SupportSQLiteStatement statement, User user) {
        // User has 56 placeholders. The indexes here run from 1 to 56 with no gaps and must match
        // the column list in createQuery exactly.

        if (user.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, user.getId());
        }
    
        if (user.authId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, user.authId);
        }
    
        if (user.authSecret == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, user.authSecret);
        }
    
        if (user.about == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, user.about);
        }
    
        if (user.profilePhotoUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, user.profilePhotoUrl);
        }
    
        if (user.username == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, user.username);
        }
    
        if (user.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, user.name);
        }
    
        if (user.email == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, user.email);
        }
    
        // Null enum fields are stored as a chosen default rather than NULL: gender FEMALE,
        // weightUnit POUNDS, weekStartDay SUNDAY, extraAllowanceOrder USE_WEEKLY_FIRST,
        // secondaryMetric NONE, fitnessGoal LOSE_ONE_LBS_PER_WEEK, atyAllowanceMethod NOT_USED and
        // stepTracking FITBIT. A later read cannot tell a missing value from that default.
        if (user.gender == null) {
          statement.bindLong(9, (long)Gender.FEMALE.getGender());
        } else {
          statement.bindLong(9, (long)user.gender.getGender());
        }
    
        statement.bindLong(10, DbConverters.dateTimeToMillis(user.birthDate));
        statement.bindLong(11, DbConverters.dateTimeToMillis(user.loginDate));
        if (user.weightUnit == null) {
          statement.bindLong(12, (long)WeightUnit.POUNDS.getWeightUnit());
        } else {
          statement.bindLong(12, (long)user.weightUnit.getWeightUnit());
        }
    
        // heightUnit, activityLevel and lossPlan have no inline default here. Their handling is
        // left to DbConverters.
        statement.bindLong(13, DbConverters.heightUnitToInt(user.heightUnit));
        statement.bindLong(14, user.isSmartSearch ? 1L : 0L);
        statement.bindLong(15, user.isCcpaOptOut ? 1L : 0L);
        statement.bindLong(16, user.isUseDecimals ? 1L : 0L);
        statement.bindLong(17, user.isShowIconBadge ? 1L : 0L);
        statement.bindLong(18, user.isShowStreaks ? 1L : 0L);
        statement.bindLong(19, user.isShowWaterTracking ? 1L : 0L);
        if (user.weekStartDay == null) {
          statement.bindLong(20, (long)WeekStartDay.SUNDAY.dayValue());
        } else {
          statement.bindLong(20, (long)user.weekStartDay.dayValue());
        }
    
        if (user.extraAllowanceOrder == null) {
          statement.bindLong(21, (long)ExtraAllowanceType.USE_WEEKLY_FIRST.getValue());
        } else {
          statement.bindLong(21, (long)user.extraAllowanceOrder.getValue());
        }
    
        if (user.getSecondaryMetric() == null) {
          statement.bindLong(22, (long)SecondaryMetric.NONE.getValue());
        } else {
          statement.bindLong(22, (long)user.getSecondaryMetric().getValue());
        }
    
        // getLossPlan uses the same planToInt as TrackerItem.plan, so both columns share one code
        // table.
        statement.bindLong(23, DbConverters.planToInt(user.getLossPlan()));
        statement.bindLong(24, user.isCarryOver ? 1L : 0L);
        statement.bindLong(25, DbConverters.activityLevelToInt(user.activityLevel));
        if (user.fitnessGoal == null) {
          statement.bindLong(26, (long)FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal());
        } else {
          statement.bindLong(26, (long)user.fitnessGoal.getFitnessGoal());
        }
    
        statement.bindLong(27, DbConverters.dateTimeToMillis(user.startDate));
        statement.bindDouble(28, user.startWeightLbs);
        statement.bindDouble(29, user.heightInch);
        statement.bindDouble(30, user.goalWeightLbs);
        statement.bindLong(31, user.isSimplyFilling ? 1L : 0L);
        statement.bindLong(32, user.isCoach ? 1L : 0L);
        if (user.atyAllowanceMethod == null) {
          statement.bindLong(33, (long)ActivityAllowance.NOT_USED.getActivityAllowance());
        } else {
          statement.bindLong(33, (long)user.atyAllowanceMethod.getActivityAllowance());
        }
    
        statement.bindLong(34, user.isManualAllowance ? 1L : 0L);
        statement.bindDouble(35, user.dailyAllowance);
        statement.bindDouble(36, user.weeklyAllowance);
        statement.bindDouble(37, user.activityAllowance);
        statement.bindLong(38, user.isConnectedHealthKit ? 1L : 0L);
        statement.bindLong(39, user.isConnectedFitbit ? 1L : 0L);
        statement.bindLong(40, DbConverters.dateTimeToMillis(user.lastSyncedDateWithHealthKit));
        statement.bindLong(41, DbConverters.dateTimeToMillis(user.lastSyncedDateWithFitbit));
        statement.bindLong(42, user.isSynced ? 1L : 0L);
        statement.bindLong(43, DbConverters.dateTimeToMillis(user.lastSyncedDate));
        statement.bindLong(44, DbConverters.dateTimeToMillis(user.dateCreated));
        if (user.fitbitToken == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, user.fitbitToken);
        }
    
        statement.bindDouble(46, user.caloriesAllowance);
        // bindLong stores whole numbers. If a percent field ever held a fraction, the cast would
        // cut it toward zero, so 33.6 would become 33.
        statement.bindLong(47, (long)user.fatAllowancePercent);
        statement.bindLong(48, (long)user.carbsAllowancePercent);
        statement.bindLong(49, (long)user.proteinAllowancePercent);
        if (user.features == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, user.features);
        }
    
        if (user.reminder == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, user.reminder);
        }
    
        // isShowWeightProgress() is the only flag read through a getter into a local. It is still
        // stored as 1 or 0 like the other flags.
        boolean showWeightProgress;
        if (user.isShowWeightProgress()) {
          showWeightProgress = true;
        } else {
          showWeightProgress = false;
        }
    
        statement.bindLong(52, showWeightProgress ? 1L : 0L);
        if (user.stepTracking == null) {
          statement.bindLong(53, (long)StepTrackingType.FITBIT.getValue());
        } else {
          statement.bindLong(53, (long)user.stepTracking.getValue());
        }
    
        if (user.phone == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, user.phone);
        }
    
        statement.bindLong(55, DbConverters.dateTimeToMillis(user.subscriptionExpirationDate));
        // checkList is stored as a plain number through bindLong.
        statement.bindLong(56, (long)user.checkList);
  }
}
