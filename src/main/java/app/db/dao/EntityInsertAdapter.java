/*
 * Turns app entities into table rows for Room inserts. One adapter class covers ten tables, and
 * the integer fixed at construction picks both the INSERT text and the way an entity's fields are
 * bound into it. Room prepares the statement from createQuery, then calls bind for each entity
 * before running the insert. The column order in each query and the parameter indices in the
 * matching bind branch must therefore stay in step. Activity, GroceryListItem,
 * NotificationReadEntity and TrackerItem are bound inline here; the other tables hand off to
 * static helpers in other adapter classes.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.SearchHistory;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.SyncData;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.entities.GroceryListItem;
import com.evdanor.itb.common.user.QuabetroCare;

/**
 * An instance handles one table and one conflict mode for its whole life, because adapterId is
 * final. Getting both REPLACE and IGNORE on one table takes two instances, for example ids 8 and 9
 * for Progress.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
  // Selects the entity table; even values insert with REPLACE, odd values with IGNORE.
  public final int adapterId;

  /**
   * The database goes to Room's base class, which uses it to prepare the statement. adapterId is
   * stored unchecked, so any int is accepted; values outside 0 to 18 reach the User branches in
   * both createQuery and bind.
   */
  public EntityInsertAdapter(RoomDatabase database, int adapterId) {
    super(database);
    this.adapterId = adapterId;
  }

  /**
   * Room asks for this text when it prepares the insert statement and may reuse that prepared
   * statement for later inserts, so the result must depend only on adapterId. With OR REPLACE,
   * SQLite deletes a row that clashes on a unique or primary key and then inserts the new one.
   * With OR IGNORE, SQLite keeps the old row and silently skips the new one.
   */
  @Override
  public final String createQuery() {
    switch(this.adapterId) {
      case 0:
        return "INSERT OR REPLACE INTO `Activity` (`id`,`name`,`description`,`intensity`,`duration`,`met`,`isFavorite`,`sourceType`,`userId`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR IGNORE INTO `Activity` (`id`,`name`,`description`,`intensity`,`duration`,`met`,`isFavorite`,`sourceType`,`userId`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      case 2:
        return "INSERT OR REPLACE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
      case 3:
        return "INSERT OR IGNORE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
      case 4:
        // GroceryListItem has no id column, so ingredientId is first; bind puts getIngredientId at
        // parameter 1 to match.
        return "INSERT OR REPLACE INTO `GroceryListItem` (`ingredientId`,`name`,`amount`,`unit`,`aisle`,`mealPlanId`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
      case 5:
        return "INSERT OR IGNORE INTO `GroceryListItem` (`ingredientId`,`name`,`amount`,`unit`,`aisle`,`mealPlanId`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
      case 6:
        // A single-column table, filled by the one parameter bound in bind cases 6 and 7.
        return "INSERT OR REPLACE INTO `NotificationReadEntity` (`notificationId`) VALUES (?)";
      case 7:
        return "INSERT OR IGNORE INTO `NotificationReadEntity` (`notificationId`) VALUES (?)";
      case 8:
        return "INSERT OR REPLACE INTO `Progress` (`id`,`userId`,`weightLbs`,`trackerDate`,`dateCreated`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      case 9:
        return "INSERT OR IGNORE INTO `Progress` (`id`,`userId`,`weightLbs`,`trackerDate`,`dateCreated`,`isSynced`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      case 10:
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`name`,`updatedDate`,`type`,`userId`,`logo`,`recipeId`) VALUES (?,?,?,?,?,?,?)";
      case 11:
        return "INSERT OR IGNORE INTO `SearchHistory` (`id`,`name`,`updatedDate`,`type`,`userId`,`logo`,`recipeId`) VALUES (?,?,?,?,?,?,?)";
      case 12:
        return "INSERT OR REPLACE INTO `Subscription` (`userId`,`feature`,`subscriptionExpirationDate`,`subscriptionStartDate`,`needRestore`,`pro`,`quabetroCare`) VALUES (?,?,?,?,?,?,?)";
      case 13:
        return "INSERT OR IGNORE INTO `Subscription` (`userId`,`feature`,`subscriptionExpirationDate`,`subscriptionStartDate`,`needRestore`,`pro`,`quabetroCare`) VALUES (?,?,?,?,?,?,?)";
      case 14:
        return "INSERT OR REPLACE INTO `SyncData` (`userId`,`tableName`,`currentPage`,`lastPage`,`lastSyncTimestamp`) VALUES (?,?,?,?,?)";
      case 15:
        return "INSERT OR IGNORE INTO `SyncData` (`userId`,`tableName`,`currentPage`,`lastPage`,`lastSyncTimestamp`) VALUES (?,?,?,?,?)";
      case 16:
        // The column order here fixes parameter indices 1 to 24 in bind cases 16 and 17. For
        // example, servingSize is 13th and filling is 20th, and both branches bind them at those
        // indices.
        return "INSERT OR REPLACE INTO `TrackerItem` (`id`,`trackerDate`,`dateCreated`,`dateModified`,`userId`,`plan`,`points`,`name`,`description`,`trackedId`,`trackerType`,`servingQuantity`,`servingSize`,`duration`,`weight`,`calories`,`protein`,`fat`,`carbs`,`filling`,`isSynced`,`isDeleted`,`isZero`,`foodType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 17:
        return "INSERT OR IGNORE INTO `TrackerItem` (`id`,`trackerDate`,`dateCreated`,`dateModified`,`userId`,`plan`,`points`,`name`,`description`,`trackedId`,`trackerType`,`servingQuantity`,`servingSize`,`duration`,`weight`,`calories`,`protein`,`fat`,`carbs`,`filling`,`isSynced`,`isDeleted`,`isZero`,`foodType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 18:
        return "INSERT OR REPLACE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      // Reached for 19, 20, -1 or any other id outside 0 to 18, so such ids get the IGNORE form
      // for User whether they are even or odd.
      default:
        return "INSERT OR IGNORE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  /**
   * Room calls this once per entity on the statement built from createQuery, so the branch taken
   * must match the table chosen there. Each cast throws ClassCastException if the entity is of
   * another type. Parameter indices are 1-based and follow the query's column order. Each
   * REPLACE/IGNORE pair binds in exactly the same way, because the conflict mode lives only in the
   * SQL text.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    QuabetroCare quabetroCare;
    String quabetroCareValue;
    boolean showWeightProgress;
    String quabetroCareText;
    Activity activity;
    NotificationReadEntity notification;
    Progress replacedProgress;
    Progress ignoredProgress;
    SearchHistory replacedHistory;
    SearchHistory ignoredHistory;
    Subscription replacedSubscription;
    Subscription ignoredSubscription;
    SyncData replacedSyncData;
    SyncData ignoredSyncData;
    TrackerItem replacedTrackerItem;
    TrackerItem ignoredTrackerItem;
    User replacedUser;
    User ignoredUser;
    switch(this.adapterId) {
      case 0:
        activity = (Activity)entity;
        // Nullable strings get an explicit bindNull, so the column becomes SQL NULL and bindString
        // only ever sees non-null values.
        if (activity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, activity.id);
        }
    
        if (activity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, activity.name);
        }
    
        if (activity.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, activity.description);
        }
    
        // intensity is stored as the int returned by DbConverters, widened to long because the
        // integer binding takes a long.
        statement.bindLong(4, (long)DbConverters.intensityToInt(activity.intensity));
        // duration and met are bound as REAL values with no null check.
        statement.bindDouble(5, activity.duration);
        statement.bindDouble(6, activity.met);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isSynced at parameter
        // 10 follows the same rule.
        statement.bindLong(7, activity.isFavorite ? 1L : 0L);
        statement.bindLong(8, DbConverters.sourceTypeToInt(activity.sourceType));
        if (activity.userId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, activity.userId);
        }
    
        statement.bindLong(10, activity.isSynced ? 1L : 0L);
        break;
      case 1:
        // Same bindings as case 0; only the query text from createQuery differs.
        activity = (Activity)entity;
        if (activity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, activity.id);
        }
    
        if (activity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, activity.name);
        }
    
        if (activity.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, activity.description);
        }
    
        statement.bindLong(4, (long)DbConverters.intensityToInt(activity.intensity));
        statement.bindDouble(5, activity.duration);
        statement.bindDouble(6, activity.met);
        statement.bindLong(7, activity.isFavorite ? 1L : 0L);
        statement.bindLong(8, DbConverters.sourceTypeToInt(activity.sourceType));
        if (activity.userId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, activity.userId);
        }
    
        statement.bindLong(10, activity.isSynced ? 1L : 0L);
        break;
      // Both conflict modes share one static binder. A change to GlobalAction's columns must be
      // made there and in both queries in createQuery.
      case 2:
      case 3:
        GlobalActionInsertionAdapter.bindGlobalAction(statement, (GlobalAction)entity);
        break;
      case 4:
        // getAmount returns an object, so it is null-checked before bindDouble. An amount of 2.5
        // binds as the REAL value 2.5, while a null amount binds NULL instead of being unboxed
        // into a NullPointerException.
        GroceryListItem replacedGroceryItem = (GroceryListItem)entity;
        if (replacedGroceryItem.getIngredientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedGroceryItem.getIngredientId());
        }
    
        if (replacedGroceryItem.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedGroceryItem.getName());
        }
    
        if (replacedGroceryItem.getAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, replacedGroceryItem.getAmount());
        }
    
        if (replacedGroceryItem.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, replacedGroceryItem.getUnit());
        }
    
        if (replacedGroceryItem.getAisle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, replacedGroceryItem.getAisle());
        }
    
        if (replacedGroceryItem.getMealPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, replacedGroceryItem.getMealPlanId());
        }
    
        // The checked flag is the last of the seven columns and is stored as 1 or 0.
        statement.bindLong(7, replacedGroceryItem.isChecked() ? 1L : 0L);
        break;
      case 5:
        // Duplicate of case 4 for the IGNORE query; any column change must be made in both
        // branches.
        GroceryListItem ignoredGroceryItem = (GroceryListItem)entity;
        if (ignoredGroceryItem.getIngredientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredGroceryItem.getIngredientId());
        }
    
        if (ignoredGroceryItem.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredGroceryItem.getName());
        }
    
        if (ignoredGroceryItem.getAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, ignoredGroceryItem.getAmount());
        }
    
        if (ignoredGroceryItem.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, ignoredGroceryItem.getUnit());
        }
    
        if (ignoredGroceryItem.getAisle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, ignoredGroceryItem.getAisle());
        }
    
        if (ignoredGroceryItem.getMealPlanId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, ignoredGroceryItem.getMealPlanId());
        }
    
        statement.bindLong(7, ignoredGroceryItem.isChecked() ? 1L : 0L);
        break;
      case 6:
        // Only parameter 1 exists, matching the single notificationId column.
        notification = (NotificationReadEntity)entity;
        if (notification.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, notification.getNotificationId());
        }
        break;
      case 7:
        // Identical to case 6, paired with the IGNORE text.
        notification = (NotificationReadEntity)entity;
        if (notification.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, notification.getNotificationId());
        }
        break;
      case 8:
      case 9:
        // Progress binding lives in a shared static helper. It must fill seven parameters in the
        // order id, userId, weightLbs, trackerDate, dateCreated, isSynced, isDeleted.
        ProgressInsertionAdapter.bindProgress(statement, (Progress)entity);
        break;
      case 10:
      case 11:
        // The helper must follow the SearchHistory column order in createQuery, from id through
        // recipeId.
        SearchHistoryInsertionAdapter.bindSearchHistory(statement, (SearchHistory)entity);
        break;
      case 12:
      case 13:
        // The helper must follow the Subscription column order, starting with userId and ending
        // with quabetroCare.
        SubscriptionInsertionAdapter.bindSubscription(statement, (Subscription)entity);
        break;
      case 14:
      case 15:
        // The helper must bind five parameters, from userId to lastSyncTimestamp.
        SyncDataInsertionAdapter.bindSyncData(statement, (SyncData)entity);
        break;
      case 16:
        // TrackerItem is bound inline. Its three dates go through DbConverters.dateTimeToMillis
        // and are stored as longs in parameters 2 to 4, before userId at parameter 5.
        replacedTrackerItem = (TrackerItem)entity;
        if (replacedTrackerItem.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedTrackerItem.id);
        }
    
        statement.bindLong(2, DbConverters.dateTimeToMillis(replacedTrackerItem.trackerDate));
        statement.bindLong(3, DbConverters.dateTimeToMillis(replacedTrackerItem.dateCreated));
        statement.bindLong(4, DbConverters.dateTimeToMillis(replacedTrackerItem.dateModified));
        if (replacedTrackerItem.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, replacedTrackerItem.userId);
        }
    
        // plan is stored as the int from DbConverters.planToInt, and points follows as a REAL
        // value.
        statement.bindLong(6, DbConverters.planToInt(replacedTrackerItem.plan));
        statement.bindDouble(7, replacedTrackerItem.points);
        if (replacedTrackerItem.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, replacedTrackerItem.name);
        }
    
        if (replacedTrackerItem.description == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, replacedTrackerItem.description);
        }
    
        if (replacedTrackerItem.trackedId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, replacedTrackerItem.trackedId);
        }
    
        // trackerType becomes an int through DbConverters, while servingQuantity next to it is
        // bound as a double without conversion.
        statement.bindLong(11, DbConverters.trackerTypeToInt(replacedTrackerItem.trackerType));
        statement.bindDouble(12, replacedTrackerItem.servingQuantity);
        if (replacedTrackerItem.servingSize == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, replacedTrackerItem.servingSize);
        }
    
        statement.bindDouble(14, replacedTrackerItem.duration);
        statement.bindDouble(15, replacedTrackerItem.weight);
        statement.bindDouble(16, replacedTrackerItem.calories);
        statement.bindDouble(17, replacedTrackerItem.protein);
        statement.bindDouble(18, replacedTrackerItem.fat);
        statement.bindDouble(19, replacedTrackerItem.carbs);
        // The four flags filling, isSynced, isDeleted and isZero fill parameters 20 to 23 as 1 or
        // 0, in the same order as their columns.
        statement.bindLong(20, replacedTrackerItem.filling ? 1L : 0L);
        statement.bindLong(21, replacedTrackerItem.isSynced ? 1L : 0L);
        statement.bindLong(22, replacedTrackerItem.isDeleted ? 1L : 0L);
        statement.bindLong(23, replacedTrackerItem.isZero ? 1L : 0L);
        // foodType fills the last placeholder, 24, matching the final column of the TrackerItem
        // query.
        statement.bindLong(24, DbConverters.foodTypeToInt(replacedTrackerItem.foodType));
        break;
      case 17:
        // Same bindings as case 16, paired with the IGNORE query; both branches must change
        // together.
        ignoredTrackerItem = (TrackerItem)entity;
        if (ignoredTrackerItem.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredTrackerItem.id);
        }
    
        statement.bindLong(2, DbConverters.dateTimeToMillis(ignoredTrackerItem.trackerDate));
        statement.bindLong(3, DbConverters.dateTimeToMillis(ignoredTrackerItem.dateCreated));
        statement.bindLong(4, DbConverters.dateTimeToMillis(ignoredTrackerItem.dateModified));
        if (ignoredTrackerItem.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, ignoredTrackerItem.userId);
        }
    
        statement.bindLong(6, DbConverters.planToInt(ignoredTrackerItem.plan));
        statement.bindDouble(7, ignoredTrackerItem.points);
        if (ignoredTrackerItem.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, ignoredTrackerItem.name);
        }
    
        if (ignoredTrackerItem.description == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, ignoredTrackerItem.description);
        }
    
        if (ignoredTrackerItem.trackedId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, ignoredTrackerItem.trackedId);
        }
    
        statement.bindLong(11, DbConverters.trackerTypeToInt(ignoredTrackerItem.trackerType));
        statement.bindDouble(12, ignoredTrackerItem.servingQuantity);
        if (ignoredTrackerItem.servingSize == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, ignoredTrackerItem.servingSize);
        }
    
        statement.bindDouble(14, ignoredTrackerItem.duration);
        statement.bindDouble(15, ignoredTrackerItem.weight);
        statement.bindDouble(16, ignoredTrackerItem.calories);
        statement.bindDouble(17, ignoredTrackerItem.protein);
        statement.bindDouble(18, ignoredTrackerItem.fat);
        statement.bindDouble(19, ignoredTrackerItem.carbs);
        statement.bindLong(20, ignoredTrackerItem.filling ? 1L : 0L);
        statement.bindLong(21, ignoredTrackerItem.isSynced ? 1L : 0L);
        statement.bindLong(22, ignoredTrackerItem.isDeleted ? 1L : 0L);
        statement.bindLong(23, ignoredTrackerItem.isZero ? 1L : 0L);
        statement.bindLong(24, DbConverters.foodTypeToInt(ignoredTrackerItem.foodType));
        break;
      case 18:
        // User binding is delegated. The helper must fill every placeholder of the User query in
        // its column order, from id through checkList.
        UserInsertionAdapter.bindUser(statement, (User)entity);
        break;
      default:
        // Any other id inserts a User, like createQuery.
        UserInsertionAdapter.bindUser(statement, (User)entity);
    }
  }
}
