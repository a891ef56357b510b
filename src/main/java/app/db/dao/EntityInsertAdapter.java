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
 * Room insertion adapter that serves nine entity tables from one class. adapterId picks both the
 * SQL text and the matching binder, so one instance only ever inserts one entity type.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
  // Selects the entity table; even values insert with REPLACE, odd values with IGNORE.
  public final int adapterId;

  /**
   * adapterId is final, so createQuery and bind always read the same value and stay paired for the
   * life of the instance.
   */
  public EntityInsertAdapter(RoomDatabase database, int adapterId) {
    super(database);
    this.adapterId = adapterId;
  }

  /**
   * Returns the SQL for this adapterId. Each statement names its columns explicitly, and bind must
   * fill the placeholders in exactly that order. Adding, removing or moving a column means editing
   * both this string and the matching bind case.
   */
  @Override
  public final String createQuery() {
    // Ids come in pairs per table, and both ids of a pair list the same columns. For example, 8
    // and 9 both target Progress and differ only in the conflict clause.
    switch(this.adapterId) {
      // On a key conflict, REPLACE has SQLite delete the old row and write the new one in full.
      // IGNORE drops the new row and leaves the stored one unchanged.
      case 0:
        return "INSERT OR REPLACE INTO `Activity` (`id`,`name`,`description`,`intensity`,`duration`,`met`,`isFavorite`,`sourceType`,`userId`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR IGNORE INTO `Activity` (`id`,`name`,`description`,`intensity`,`duration`,`met`,`isFavorite`,`sourceType`,`userId`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      case 2:
        return "INSERT OR REPLACE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
      case 3:
        return "INSERT OR IGNORE INTO `GlobalAction` (`id`,`userId`,`name`,`infoJson`,`dateCreated`,`isSynced`) VALUES (?,?,?,?,?,?)";
      case 4:
        return "INSERT OR REPLACE INTO `GroceryListItem` (`ingredientId`,`name`,`amount`,`unit`,`aisle`,`mealPlanId`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
      case 5:
        return "INSERT OR IGNORE INTO `GroceryListItem` (`ingredientId`,`name`,`amount`,`unit`,`aisle`,`mealPlanId`,`isChecked`) VALUES (?,?,?,?,?,?,?)";
      case 6:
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
        return "INSERT OR REPLACE INTO `TrackerItem` (`id`,`trackerDate`,`dateCreated`,`dateModified`,`userId`,`plan`,`points`,`name`,`description`,`trackedId`,`trackerType`,`servingQuantity`,`servingSize`,`duration`,`weight`,`calories`,`protein`,`fat`,`carbs`,`filling`,`isSynced`,`isDeleted`,`isZero`,`foodType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 17:
        return "INSERT OR IGNORE INTO `TrackerItem` (`id`,`trackerDate`,`dateCreated`,`dateModified`,`userId`,`plan`,`points`,`name`,`description`,`trackedId`,`trackerType`,`servingQuantity`,`servingSize`,`duration`,`weight`,`calories`,`protein`,`fat`,`carbs`,`filling`,`isSynced`,`isDeleted`,`isZero`,`foodType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 18:
        return "INSERT OR REPLACE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      // Any id not listed above lands here, including 19 and negative values, and targets User
      // with IGNORE. bind falls through the same way, so an unknown id expects a User entity.
      default:
        return "INSERT OR IGNORE INTO `User` (`id`,`authId`,`authSecret`,`about`,`profilePhotoUrl`,`username`,`name`,`email`,`gender`,`birthDate`,`loginDate`,`weightUnit`,`heightUnit`,`isSmartSearch`,`isCcpaOptOut`,`isUseDecimals`,`isShowIconBadge`,`isShowStreaks`,`isShowWaterTracking`,`weekStartDay`,`extraAllowanceOrder`,`secondaryMetric`,`lossPlan`,`isCarryOver`,`activityLevel`,`fitnessGoal`,`startDate`,`startWeightLbs`,`heightInch`,`goalWeightLbs`,`isSimplyFilling`,`isCoach`,`atyAllowanceMethod`,`isManualAllowance`,`dailyAllowance`,`weeklyAllowance`,`activityAllowance`,`isConnectedHealthKit`,`isConnectedFitbit`,`lastSyncedDateWithHealthKit`,`lastSyncedDateWithFitbit`,`isSynced`,`lastSyncedDate`,`dateCreated`,`fitbitToken`,`caloriesAllowance`,`fatAllowancePercent`,`carbsAllowancePercent`,`proteinAllowancePercent`,`features`,`reminder`,`isShowWeightProgress`,`stepTracking`,`phone`,`subscriptionExpirationDate`,`checkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  /**
   * Copies one entity into the prepared statement. Placeholders are 1-based and follow the column
   * order in createQuery. entity must be the type that this adapterId maps to, or the cast throws
   * ClassCastException. Nullable references bind SQL NULL. Columns bound with bindLong or
   * bindDouble are never NULL in the stored row.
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
    // Each case must mirror the createQuery case with the same id. The even and odd case of a pair
    // bind identically, so an edit to one must be copied to the other.
    switch(this.adapterId) {
      case 0:
        activity = (Activity)entity;
        // A missing id is bound as NULL and is not rejected here. The table's own constraints
        // decide what happens to such a row.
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
    
        // intensity goes through DbConverters, so the column holds an integer code, not a name.
        statement.bindLong(4, (long)DbConverters.intensityToInt(activity.intensity));
        statement.bindDouble(5, activity.duration);
        statement.bindDouble(6, activity.met);
        // Booleans are stored as 1 and 0.
        statement.bindLong(7, activity.isFavorite ? 1L : 0L);
        // sourceType is stored as the integer code from DbConverters. Changing that mapping
        // changes the meaning of rows already written.
        statement.bindLong(8, DbConverters.sourceTypeToInt(activity.sourceType));
        if (activity.userId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, activity.userId);
        }
    
        // With REPLACE, a conflicting row takes this entity's isSynced flag as it stands, even if
        // the stored row had a different value.
        statement.bindLong(10, activity.isSynced ? 1L : 0L);
        break;
      case 1:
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
      case 2:
        // Binds the same way as case 3; only the conflict clause in the SQL differs.
        GlobalAction replacedAction = (GlobalAction)entity;
        if (replacedAction.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedAction.id);
        }
    
        if (replacedAction.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedAction.userId);
        }
    
        if (replacedAction.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, replacedAction.name);
        }
    
        if (replacedAction.infoJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, replacedAction.infoJson);
        }
    
        // Date columns hold the long returned by DbConverters.dateTimeToMillis, never a text date.
        statement.bindLong(5, DbConverters.dateTimeToMillis(replacedAction.dateCreated));
        statement.bindLong(6, replacedAction.isSynced ? 1L : 0L);
        break;
      case 3:
        GlobalAction ignoredAction = (GlobalAction)entity;
        if (ignoredAction.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredAction.id);
        }
    
        if (ignoredAction.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredAction.userId);
        }
    
        if (ignoredAction.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, ignoredAction.name);
        }
    
        if (ignoredAction.infoJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, ignoredAction.infoJson);
        }
    
        statement.bindLong(5, DbConverters.dateTimeToMillis(ignoredAction.dateCreated));
        statement.bindLong(6, ignoredAction.isSynced ? 1L : 0L);
        break;
      case 4:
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
    
        // getAmount returns a boxed value, so a missing amount is kept as NULL instead of 0. The
        // value is unboxed for bindDouble only after the null check.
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
    
        statement.bindLong(7, replacedGroceryItem.isChecked() ? 1L : 0L);
        break;
      case 5:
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
        // This row holds only notificationId. REPLACE and IGNORE therefore leave the same stored
        // content after a conflict. They differ only in whether the old row is deleted and
        // rewritten.
        notification = (NotificationReadEntity)entity;
        if (notification.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, notification.getNotificationId());
        }
        break;
      case 7:
        notification = (NotificationReadEntity)entity;
        if (notification.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, notification.getNotificationId());
        }
        break;
      case 8:
        replacedProgress = (Progress)entity;
        if (replacedProgress.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedProgress.id);
        }
    
        if (replacedProgress.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedProgress.userId);
        }
    
        // weightLbs is a primitive double and is always bound, so 0.0 is stored as 0.0 and not as
        // NULL.
        statement.bindDouble(3, replacedProgress.weightLbs);
        statement.bindLong(4, DbConverters.dateTimeToMillis(replacedProgress.trackerDate));
        statement.bindLong(5, DbConverters.dateTimeToMillis(replacedProgress.dateCreated));
        statement.bindLong(6, replacedProgress.isSynced ? 1L : 0L);
        statement.bindLong(7, replacedProgress.isDeleted ? 1L : 0L);
        break;
      case 9:
        ignoredProgress = (Progress)entity;
        if (ignoredProgress.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredProgress.id);
        }
    
        if (ignoredProgress.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredProgress.userId);
        }
    
        statement.bindDouble(3, ignoredProgress.weightLbs);
        statement.bindLong(4, DbConverters.dateTimeToMillis(ignoredProgress.trackerDate));
        statement.bindLong(5, DbConverters.dateTimeToMillis(ignoredProgress.dateCreated));
        statement.bindLong(6, ignoredProgress.isSynced ? 1L : 0L);
        statement.bindLong(7, ignoredProgress.isDeleted ? 1L : 0L);
        break;
      case 10:
        replacedHistory = (SearchHistory)entity;
        if (replacedHistory.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedHistory.id);
        }
    
        if (replacedHistory.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedHistory.name);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(replacedHistory.updatedDate));
        // A null type is written as the literal 0 rather than NULL. On read it cannot be told
        // apart from a type whose code is 0.
        if (replacedHistory.type == null) {
          statement.bindLong(4, 0L);
        } else {
          statement.bindLong(4, (long)replacedHistory.type.getType());
        }
    
        if (replacedHistory.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, replacedHistory.userId);
        }
    
        if (replacedHistory.logo == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, replacedHistory.logo);
        }
    
        if (replacedHistory.recipeId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, replacedHistory.recipeId);
        }
        break;
      case 11:
        ignoredHistory = (SearchHistory)entity;
        if (ignoredHistory.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredHistory.id);
        }
    
        if (ignoredHistory.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredHistory.name);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(ignoredHistory.updatedDate));
        if (ignoredHistory.type == null) {
          statement.bindLong(4, 0L);
        } else {
          statement.bindLong(4, (long)ignoredHistory.type.getType());
        }
    
        if (ignoredHistory.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, ignoredHistory.userId);
        }
    
        if (ignoredHistory.logo == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, ignoredHistory.logo);
        }
    
        if (ignoredHistory.recipeId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, ignoredHistory.recipeId);
        }
        break;
      case 12:
        replacedSubscription = (Subscription)entity;
        if (replacedSubscription.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedSubscription.getUserId());
        }
    
        if (replacedSubscription.feature == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedSubscription.feature);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(replacedSubscription.subscriptionExpirationDate));
        statement.bindLong(4, DbConverters.dateTimeToMillis(replacedSubscription.subscriptionStartDate));
        statement.bindLong(5, replacedSubscription.needRestore ? 1L : 0L);
        statement.bindLong(6, replacedSubscription.pro ? 1L : 0L);
        // quabetroCare is flattened into one text column. A null quabetroCare leaves the column
        // NULL, not an empty string.
        quabetroCare = replacedSubscription.quabetroCare;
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
        break;
      case 13:
        ignoredSubscription = (Subscription)entity;
        if (ignoredSubscription.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredSubscription.getUserId());
        }
    
        if (ignoredSubscription.feature == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredSubscription.feature);
        }
    
        statement.bindLong(3, DbConverters.dateTimeToMillis(ignoredSubscription.subscriptionExpirationDate));
        statement.bindLong(4, DbConverters.dateTimeToMillis(ignoredSubscription.subscriptionStartDate));
        statement.bindLong(5, ignoredSubscription.needRestore ? 1L : 0L);
        statement.bindLong(6, ignoredSubscription.pro ? 1L : 0L);
        // Builds the same "<userId>,<active>" text as case 12. The two builders must stay in step,
        // or REPLACE and IGNORE inserts would store different formats.
        quabetroCare = ignoredSubscription.quabetroCare;
        if (quabetroCare == null) {
          quabetroCareText = null;
        } else {
          StringBuilder ignoreBuilder = new StringBuilder();
          ignoreBuilder.append(quabetroCare.getUserId());
          ignoreBuilder.append(",");
          ignoreBuilder.append(quabetroCare.getActive());
          quabetroCareText = ignoreBuilder.toString();
        }
    
        if (quabetroCareText == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, quabetroCareText);
        }
        break;
      case 14:
        replacedSyncData = (SyncData)entity;
        if (replacedSyncData.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedSyncData.getUserId());
        }
    
        if (replacedSyncData.getTableName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedSyncData.getTableName());
        }
    
        // The page counters are widened to long and always bound, so a new SyncData stores its own
        // starting values, not NULL.
        statement.bindLong(3, (long)replacedSyncData.getCurrentPage());
        statement.bindLong(4, (long)replacedSyncData.getLastPage());
        // lastSyncTimestamp is bound as it is. Unlike the other date columns, it does not pass
        // through DbConverters.
        statement.bindLong(5, replacedSyncData.getLastSyncTimestamp());
        break;
      case 15:
        ignoredSyncData = (SyncData)entity;
        if (ignoredSyncData.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredSyncData.getUserId());
        }
    
        if (ignoredSyncData.getTableName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredSyncData.getTableName());
        }
    
        statement.bindLong(3, (long)ignoredSyncData.getCurrentPage());
        statement.bindLong(4, (long)ignoredSyncData.getLastPage());
        statement.bindLong(5, ignoredSyncData.getLastSyncTimestamp());
        break;
      case 16:
        replacedTrackerItem = (TrackerItem)entity;
        if (replacedTrackerItem.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedTrackerItem.id);
        }
    
        // trackerDate, dateCreated and dateModified are all longs in adjacent slots. Swapping two
        // of them raises no error but stores wrong dates.
        statement.bindLong(2, DbConverters.dateTimeToMillis(replacedTrackerItem.trackerDate));
        statement.bindLong(3, DbConverters.dateTimeToMillis(replacedTrackerItem.dateCreated));
        statement.bindLong(4, DbConverters.dateTimeToMillis(replacedTrackerItem.dateModified));
        if (replacedTrackerItem.userId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, replacedTrackerItem.userId);
        }
    
        // plan, trackerType and foodType are stored as DbConverters integer codes. Changing a code
        // mapping changes the meaning of rows already on disk.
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
    
        statement.bindLong(11, DbConverters.trackerTypeToInt(replacedTrackerItem.trackerType));
        statement.bindDouble(12, replacedTrackerItem.servingQuantity);
        if (replacedTrackerItem.servingSize == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, replacedTrackerItem.servingSize);
        }
    
        // Slots 14 to 19 are all doubles in a fixed order. A misordered pair still runs and
        // silently stores values in the wrong columns.
        statement.bindDouble(14, replacedTrackerItem.duration);
        statement.bindDouble(15, replacedTrackerItem.weight);
        statement.bindDouble(16, replacedTrackerItem.calories);
        statement.bindDouble(17, replacedTrackerItem.protein);
        statement.bindDouble(18, replacedTrackerItem.fat);
        statement.bindDouble(19, replacedTrackerItem.carbs);
        statement.bindLong(20, replacedTrackerItem.filling ? 1L : 0L);
        statement.bindLong(21, replacedTrackerItem.isSynced ? 1L : 0L);
        statement.bindLong(22, replacedTrackerItem.isDeleted ? 1L : 0L);
        statement.bindLong(23, replacedTrackerItem.isZero ? 1L : 0L);
        statement.bindLong(24, DbConverters.foodTypeToInt(replacedTrackerItem.foodType));
        break;
      case 17:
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
        // User has 56 placeholders. The indexes here run from 1 to 56 with no gaps and must match
        // the column list in createQuery exactly.
        replacedUser = (User)entity;
        if (replacedUser.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, replacedUser.getId());
        }
    
        if (replacedUser.authId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, replacedUser.authId);
        }
    
        if (replacedUser.authSecret == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, replacedUser.authSecret);
        }
    
        if (replacedUser.about == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, replacedUser.about);
        }
    
        if (replacedUser.profilePhotoUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, replacedUser.profilePhotoUrl);
        }
    
        if (replacedUser.username == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, replacedUser.username);
        }
    
        if (replacedUser.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, replacedUser.name);
        }
    
        if (replacedUser.email == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, replacedUser.email);
        }
    
        // Null enum fields are stored as a chosen default rather than NULL: gender FEMALE,
        // weightUnit POUNDS, weekStartDay SUNDAY, extraAllowanceOrder USE_WEEKLY_FIRST,
        // secondaryMetric NONE, fitnessGoal LOSE_ONE_LBS_PER_WEEK, atyAllowanceMethod NOT_USED and
        // stepTracking FITBIT. A later read cannot tell a missing value from that default.
        if (replacedUser.gender == null) {
          statement.bindLong(9, (long)Gender.FEMALE.getGender());
        } else {
          statement.bindLong(9, (long)replacedUser.gender.getGender());
        }
    
        statement.bindLong(10, DbConverters.dateTimeToMillis(replacedUser.birthDate));
        statement.bindLong(11, DbConverters.dateTimeToMillis(replacedUser.loginDate));
        if (replacedUser.weightUnit == null) {
          statement.bindLong(12, (long)WeightUnit.POUNDS.getWeightUnit());
        } else {
          statement.bindLong(12, (long)replacedUser.weightUnit.getWeightUnit());
        }
    
        // heightUnit, activityLevel and lossPlan have no inline default here. Their handling is
        // left to DbConverters.
        statement.bindLong(13, DbConverters.heightUnitToInt(replacedUser.heightUnit));
        statement.bindLong(14, replacedUser.isSmartSearch ? 1L : 0L);
        statement.bindLong(15, replacedUser.isCcpaOptOut ? 1L : 0L);
        statement.bindLong(16, replacedUser.isUseDecimals ? 1L : 0L);
        statement.bindLong(17, replacedUser.isShowIconBadge ? 1L : 0L);
        statement.bindLong(18, replacedUser.isShowStreaks ? 1L : 0L);
        statement.bindLong(19, replacedUser.isShowWaterTracking ? 1L : 0L);
        if (replacedUser.weekStartDay == null) {
          statement.bindLong(20, (long)WeekStartDay.SUNDAY.dayValue());
        } else {
          statement.bindLong(20, (long)replacedUser.weekStartDay.dayValue());
        }
    
        if (replacedUser.extraAllowanceOrder == null) {
          statement.bindLong(21, (long)ExtraAllowanceType.USE_WEEKLY_FIRST.getValue());
        } else {
          statement.bindLong(21, (long)replacedUser.extraAllowanceOrder.getValue());
        }
    
        if (replacedUser.getSecondaryMetric() == null) {
          statement.bindLong(22, (long)SecondaryMetric.NONE.getValue());
        } else {
          statement.bindLong(22, (long)replacedUser.getSecondaryMetric().getValue());
        }
    
        // getLossPlan uses the same planToInt as TrackerItem.plan, so both columns share one code
        // table.
        statement.bindLong(23, DbConverters.planToInt(replacedUser.getLossPlan()));
        statement.bindLong(24, replacedUser.isCarryOver ? 1L : 0L);
        statement.bindLong(25, DbConverters.activityLevelToInt(replacedUser.activityLevel));
        if (replacedUser.fitnessGoal == null) {
          statement.bindLong(26, (long)FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal());
        } else {
          statement.bindLong(26, (long)replacedUser.fitnessGoal.getFitnessGoal());
        }
    
        statement.bindLong(27, DbConverters.dateTimeToMillis(replacedUser.startDate));
        statement.bindDouble(28, replacedUser.startWeightLbs);
        statement.bindDouble(29, replacedUser.heightInch);
        statement.bindDouble(30, replacedUser.goalWeightLbs);
        statement.bindLong(31, replacedUser.isSimplyFilling ? 1L : 0L);
        statement.bindLong(32, replacedUser.isCoach ? 1L : 0L);
        if (replacedUser.atyAllowanceMethod == null) {
          statement.bindLong(33, (long)ActivityAllowance.NOT_USED.getActivityAllowance());
        } else {
          statement.bindLong(33, (long)replacedUser.atyAllowanceMethod.getActivityAllowance());
        }
    
        statement.bindLong(34, replacedUser.isManualAllowance ? 1L : 0L);
        statement.bindDouble(35, replacedUser.dailyAllowance);
        statement.bindDouble(36, replacedUser.weeklyAllowance);
        statement.bindDouble(37, replacedUser.activityAllowance);
        statement.bindLong(38, replacedUser.isConnectedHealthKit ? 1L : 0L);
        statement.bindLong(39, replacedUser.isConnectedFitbit ? 1L : 0L);
        statement.bindLong(40, DbConverters.dateTimeToMillis(replacedUser.lastSyncedDateWithHealthKit));
        statement.bindLong(41, DbConverters.dateTimeToMillis(replacedUser.lastSyncedDateWithFitbit));
        statement.bindLong(42, replacedUser.isSynced ? 1L : 0L);
        statement.bindLong(43, DbConverters.dateTimeToMillis(replacedUser.lastSyncedDate));
        statement.bindLong(44, DbConverters.dateTimeToMillis(replacedUser.dateCreated));
        if (replacedUser.fitbitToken == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, replacedUser.fitbitToken);
        }
    
        statement.bindDouble(46, replacedUser.caloriesAllowance);
        // bindLong stores whole numbers. If a percent field ever held a fraction, the cast would
        // cut it toward zero, so 33.6 would become 33.
        statement.bindLong(47, (long)replacedUser.fatAllowancePercent);
        statement.bindLong(48, (long)replacedUser.carbsAllowancePercent);
        statement.bindLong(49, (long)replacedUser.proteinAllowancePercent);
        if (replacedUser.features == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, replacedUser.features);
        }
    
        if (replacedUser.reminder == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, replacedUser.reminder);
        }
    
        // isShowWeightProgress() is the only flag read through a getter into a local. It is still
        // stored as 1 or 0 like the other flags.
        if (replacedUser.isShowWeightProgress()) {
          showWeightProgress = true;
        } else {
          showWeightProgress = false;
        }
    
        statement.bindLong(52, showWeightProgress ? 1L : 0L);
        if (replacedUser.stepTracking == null) {
          statement.bindLong(53, (long)StepTrackingType.FITBIT.getValue());
        } else {
          statement.bindLong(53, (long)replacedUser.stepTracking.getValue());
        }
    
        if (replacedUser.phone == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, replacedUser.phone);
        }
    
        statement.bindLong(55, DbConverters.dateTimeToMillis(replacedUser.subscriptionExpirationDate));
        // checkList is stored as a plain number through bindLong.
        statement.bindLong(56, (long)replacedUser.checkList);
        break;
      default:
        // This branch also handles adapterId 19 and any unknown id, so entity must be a User here.
        ignoredUser = (User)entity;
        if (ignoredUser.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, ignoredUser.getId());
        }
    
        if (ignoredUser.authId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, ignoredUser.authId);
        }
    
        if (ignoredUser.authSecret == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, ignoredUser.authSecret);
        }
    
        if (ignoredUser.about == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, ignoredUser.about);
        }
    
        if (ignoredUser.profilePhotoUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, ignoredUser.profilePhotoUrl);
        }
    
        if (ignoredUser.username == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, ignoredUser.username);
        }
    
        if (ignoredUser.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, ignoredUser.name);
        }
    
        if (ignoredUser.email == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, ignoredUser.email);
        }
    
        // Uses the same null defaults as the REPLACE case. Both lists must stay identical, or the
        // two insert modes would store different values for the same missing field.
        if (ignoredUser.gender == null) {
          statement.bindLong(9, (long)Gender.FEMALE.getGender());
        } else {
          statement.bindLong(9, (long)ignoredUser.gender.getGender());
        }
    
        statement.bindLong(10, DbConverters.dateTimeToMillis(ignoredUser.birthDate));
        statement.bindLong(11, DbConverters.dateTimeToMillis(ignoredUser.loginDate));
        if (ignoredUser.weightUnit == null) {
          statement.bindLong(12, (long)WeightUnit.POUNDS.getWeightUnit());
        } else {
          statement.bindLong(12, (long)ignoredUser.weightUnit.getWeightUnit());
        }
    
        statement.bindLong(13, DbConverters.heightUnitToInt(ignoredUser.heightUnit));
        statement.bindLong(14, ignoredUser.isSmartSearch ? 1L : 0L);
        statement.bindLong(15, ignoredUser.isCcpaOptOut ? 1L : 0L);
        statement.bindLong(16, ignoredUser.isUseDecimals ? 1L : 0L);
        statement.bindLong(17, ignoredUser.isShowIconBadge ? 1L : 0L);
        statement.bindLong(18, ignoredUser.isShowStreaks ? 1L : 0L);
        statement.bindLong(19, ignoredUser.isShowWaterTracking ? 1L : 0L);
        if (ignoredUser.weekStartDay == null) {
          statement.bindLong(20, (long)WeekStartDay.SUNDAY.dayValue());
        } else {
          statement.bindLong(20, (long)ignoredUser.weekStartDay.dayValue());
        }
    
        if (ignoredUser.extraAllowanceOrder == null) {
          statement.bindLong(21, (long)ExtraAllowanceType.USE_WEEKLY_FIRST.getValue());
        } else {
          statement.bindLong(21, (long)ignoredUser.extraAllowanceOrder.getValue());
        }
    
        if (ignoredUser.getSecondaryMetric() == null) {
          statement.bindLong(22, (long)SecondaryMetric.NONE.getValue());
        } else {
          statement.bindLong(22, (long)ignoredUser.getSecondaryMetric().getValue());
        }
    
        statement.bindLong(23, DbConverters.planToInt(ignoredUser.getLossPlan()));
        statement.bindLong(24, ignoredUser.isCarryOver ? 1L : 0L);
        statement.bindLong(25, DbConverters.activityLevelToInt(ignoredUser.activityLevel));
        if (ignoredUser.fitnessGoal == null) {
          statement.bindLong(26, (long)FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal());
        } else {
          statement.bindLong(26, (long)ignoredUser.fitnessGoal.getFitnessGoal());
        }
    
        statement.bindLong(27, DbConverters.dateTimeToMillis(ignoredUser.startDate));
        statement.bindDouble(28, ignoredUser.startWeightLbs);
        statement.bindDouble(29, ignoredUser.heightInch);
        statement.bindDouble(30, ignoredUser.goalWeightLbs);
        statement.bindLong(31, ignoredUser.isSimplyFilling ? 1L : 0L);
        statement.bindLong(32, ignoredUser.isCoach ? 1L : 0L);
        if (ignoredUser.atyAllowanceMethod == null) {
          statement.bindLong(33, (long)ActivityAllowance.NOT_USED.getActivityAllowance());
        } else {
          statement.bindLong(33, (long)ignoredUser.atyAllowanceMethod.getActivityAllowance());
        }
    
        statement.bindLong(34, ignoredUser.isManualAllowance ? 1L : 0L);
        statement.bindDouble(35, ignoredUser.dailyAllowance);
        statement.bindDouble(36, ignoredUser.weeklyAllowance);
        statement.bindDouble(37, ignoredUser.activityAllowance);
        statement.bindLong(38, ignoredUser.isConnectedHealthKit ? 1L : 0L);
        statement.bindLong(39, ignoredUser.isConnectedFitbit ? 1L : 0L);
        statement.bindLong(40, DbConverters.dateTimeToMillis(ignoredUser.lastSyncedDateWithHealthKit));
        statement.bindLong(41, DbConverters.dateTimeToMillis(ignoredUser.lastSyncedDateWithFitbit));
        statement.bindLong(42, ignoredUser.isSynced ? 1L : 0L);
        statement.bindLong(43, DbConverters.dateTimeToMillis(ignoredUser.lastSyncedDate));
        statement.bindLong(44, DbConverters.dateTimeToMillis(ignoredUser.dateCreated));
        if (ignoredUser.fitbitToken == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, ignoredUser.fitbitToken);
        }
    
        statement.bindDouble(46, ignoredUser.caloriesAllowance);
        statement.bindLong(47, (long)ignoredUser.fatAllowancePercent);
        statement.bindLong(48, (long)ignoredUser.carbsAllowancePercent);
        statement.bindLong(49, (long)ignoredUser.proteinAllowancePercent);
        if (ignoredUser.features == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, ignoredUser.features);
        }
    
        if (ignoredUser.reminder == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, ignoredUser.reminder);
        }
    
        if (ignoredUser.isShowWeightProgress()) {
          showWeightProgress = true;
        } else {
          showWeightProgress = false;
        }
    
        statement.bindLong(52, showWeightProgress ? 1L : 0L);
        if (ignoredUser.stepTracking == null) {
          statement.bindLong(53, (long)StepTrackingType.FITBIT.getValue());
        } else {
          statement.bindLong(53, (long)ignoredUser.stepTracking.getValue());
        }
    
        if (ignoredUser.phone == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, ignoredUser.phone);
        }
    
        statement.bindLong(55, DbConverters.dateTimeToMillis(ignoredUser.subscriptionExpirationDate));
        statement.bindLong(56, (long)ignoredUser.checkList);
    }
  }
}
