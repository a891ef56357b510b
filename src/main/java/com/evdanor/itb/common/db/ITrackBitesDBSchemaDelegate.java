/*
 * Describes the SQLite schema of a Room database as sixteen tables, and gives Room's open helper
 * what it needs to create, drop, validate and open that file. createAllTables runs the DDL and
 * writes an identity row, and dropAllTables removes the same sixteen tables. onValidateSchema
 * builds the TableInfo it expects for each table and compares it with what TableInfo.read finds on
 * the connection, stopping at the first difference. The lifecycle hooks pass create, open and
 * destructive-migration events to the callbacks held by the database object in the db field. The
 * DDL strings and the expected column descriptions must change together, or validation fails.
 */
package com.evdanor.itb.common.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Extends Room's open-helper delegate, whose hooks the helper calls at each stage of opening the
 * file. The class keeps no state beyond the database object, and every schema detail is a literal
 * inside its methods.
 */
public final class ITrackBitesDBSchemaDelegate extends RoomOpenHelper.Delegate {
   /**
    * The database object whose connection and callback lists the hooks set and read through static
    * accessors on ITrackBitesDB_Impl. It is final, so one delegate serves exactly one database
    * object.
    */
   public final ITrackBitesDB_Impl db;

   /**
    * Only stores the database object that the hooks below report to; nothing is opened, read or
    * created at construction.
    */
   public ITrackBitesDBSchemaDelegate(ITrackBitesDB_Impl impl) {
      // Passes 35 to the base delegate as the schema version number, which the open helper
      // compares with the version stored in the file. That number, the DDL, the validation below
      // and the identity hash describe one schema and move together.
      super(35);
      // Kept for every hook, because each one reaches the callbacks or the connection slot through
      // this object.
      this.db = impl;
   }

   /**
    * Called once the tables exist in a newly created file. It only relays the event to each
    * RoomDatabase.Callback in list order, so any work on first creation belongs in a callback.
    */
   @Override
   public void onCreate(SupportSQLiteDatabase database) {
      // The raw list is read fresh on each call rather than cached in a field, so it reflects
      // whatever the database object holds at this moment.
      List callbacks = ITrackBitesDB_Impl.getCallbackList(this.db);
      // A null list is skipped, so the hook does nothing when no callback list is present.
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         // Elements are cast to RoomDatabase.Callback because the list is raw. Callbacks run one
         // after another on the same connection, and an exception from one stops the ones after
         // it.
         while(iterator.hasNext()) {
            ((RoomDatabase.Callback) iterator.next()).onCreate(database);
         }
      }
   }

   /**
    * Runs before migration steps and drops any FTS content-sync triggers that Room created. None
    * of the sixteen tables below is declared as a virtual FTS table.
    */
   @Override
   public void onPreMigrate(SupportSQLiteDatabase database) {
      DBUtil.dropFtsSyncTriggers(database);
   }

   /**
    * Left empty: createAllTables makes only tables, indices and room_master_table, with no
    * triggers or views that would need restoring after migrations.
    */
   @Override
   public void onPostMigrate(SupportSQLiteDatabase database) {
   }

   /**
    * Runs on every open of an existing or new file. The order of its steps matters, so that the
    * invalidation tracker and the callbacks see the connection already stored and foreign keys
    * already enforced.
    */
   @Override
   public void onOpen(SupportSQLiteDatabase database) {
      // Stores this connection on the database object first, so that later steps and callbacks
      // going through that object reach this connection.
      ITrackBitesDB_Impl.setDatabase(this.db, database);
      // SQLite starts each connection with foreign-key enforcement off, so it is switched on at
      // every open. After this, inserting a Checks, Progress or Food row with a non-null userId
      // that has no User row fails. A null userId still passes, because SQLite skips the check
      // when a child column is null.
      database.execSQL("PRAGMA foreign_keys = ON");
      ITrackBitesDB_Impl.initInvalidationTracker(this.db, database);
      // The same null-tolerant relay as in onCreate, now firing onOpen as the last step, once the
      // connection is stored, enforcing keys and tracked.
      List callbacks = ITrackBitesDB_Impl.getRegisteredCallbacks(this.db);
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         // Each callback gets the same connection object; a callback that turns foreign keys off
         // again would change behaviour for all later work on it.
         while(iterator.hasNext()) {
            ((RoomDatabase.Callback) iterator.next()).onOpen(database);
         }
      }

   }

   /**
    * Runs the DDL in a fixed order. User comes first, then the tables whose foreign keys refer to
    * it, most followed by their userId or ownerId index, then five tables without foreign keys,
    * then room_master_table. Every statement uses IF NOT EXISTS, so on a file that already has a
    * table the table is left as it is, even if its columns differ. onValidateSchema is what
    * detects that kind of mismatch.
    */
   @Override
   public void createAllTables(SupportSQLiteDatabase database) {
      // User is created before any table whose foreign key names it. Its id is a TEXT NOT NULL
      // primary key, and isShowStreaks and isShowWaterTracking default to 1, defaults that
      // onValidateSchema expects as well. Checks and its userId index follow, then GlobalAction,
      // whose index opens the next call.
      exec(database, "CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `authId` TEXT, `authSecret` TEXT, `about` TEXT, `profilePhotoUrl` TEXT, `username` TEXT, `name` TEXT, `email` TEXT, `gender` INTEGER, `birthDate` INTEGER, `loginDate` INTEGER, `weightUnit` INTEGER, `heightUnit` INTEGER, `isSmartSearch` INTEGER NOT NULL, `isCcpaOptOut` INTEGER NOT NULL, `isUseDecimals` INTEGER NOT NULL, `isShowIconBadge` INTEGER NOT NULL, `isShowStreaks` INTEGER NOT NULL DEFAULT 1, `isShowWaterTracking` INTEGER NOT NULL DEFAULT 1, `weekStartDay` INTEGER, `extraAllowanceOrder` INTEGER, `secondaryMetric` INTEGER, `lossPlan` INTEGER, `isCarryOver` INTEGER NOT NULL, `activityLevel` INTEGER, `fitnessGoal` INTEGER, `startDate` INTEGER, `startWeightLbs` REAL NOT NULL, `heightInch` REAL NOT NULL, `goalWeightLbs` REAL NOT NULL, `isSimplyFilling` INTEGER NOT NULL, `isCoach` INTEGER NOT NULL, `atyAllowanceMethod` INTEGER, `isManualAllowance` INTEGER NOT NULL, `dailyAllowance` REAL NOT NULL, `weeklyAllowance` REAL NOT NULL, `activityAllowance` REAL NOT NULL, `isConnectedHealthKit` INTEGER NOT NULL, `isConnectedFitbit` INTEGER NOT NULL, `lastSyncedDateWithHealthKit` INTEGER, `lastSyncedDateWithFitbit` INTEGER, `isSynced` INTEGER NOT NULL, `lastSyncedDate` INTEGER, `dateCreated` INTEGER, `fitbitToken` TEXT, `caloriesAllowance` REAL NOT NULL, `fatAllowancePercent` INTEGER NOT NULL, `carbsAllowancePercent` INTEGER NOT NULL, `proteinAllowancePercent` INTEGER NOT NULL, `features` TEXT, `reminder` TEXT, `isShowWeightProgress` INTEGER NOT NULL, `stepTracking` INTEGER, `phone` TEXT, `subscriptionExpirationDate` INTEGER, `checkList` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `Checks` (`id` TEXT NOT NULL, `userId` TEXT, `trackerDate` INTEGER, `water` INTEGER NOT NULL, `fruits` INTEGER NOT NULL, `dairy` INTEGER NOT NULL, `leanProtein` INTEGER NOT NULL, `oil` INTEGER NOT NULL, `wholeGrain` INTEGER NOT NULL, `multivitamins` INTEGER NOT NULL, `dateCreated` INTEGER, `isSynced` INTEGER NOT NULL, `waterTrackGoal` INTEGER NOT NULL DEFAULT 6, `waterTrackUnit` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `index_Checks_userId` ON `Checks` (`userId`)", "CREATE TABLE IF NOT EXISTS `GlobalAction` (`id` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `infoJson` TEXT, `dateCreated` INTEGER, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // The first statement indexes GlobalAction, which the previous call created. Splitting the
      // DDL across exec calls is harmless, because each call runs its statements in order and the
      // calls run in order too. Progress and TrackerItem follow, each with a nullable userId
      // referring to User.
      exec(database, "CREATE INDEX IF NOT EXISTS `index_GlobalAction_userId` ON `GlobalAction` (`userId`)", "CREATE TABLE IF NOT EXISTS `Progress` (`id` TEXT NOT NULL, `userId` TEXT, `weightLbs` REAL NOT NULL, `trackerDate` INTEGER, `dateCreated` INTEGER, `isSynced` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `index_Progress_userId` ON `Progress` (`userId`)", "CREATE TABLE IF NOT EXISTS `TrackerItem` (`id` TEXT NOT NULL, `trackerDate` INTEGER, `dateCreated` INTEGER, `dateModified` INTEGER, `userId` TEXT, `plan` INTEGER, `points` REAL NOT NULL, `name` TEXT, `description` TEXT, `trackedId` TEXT, `trackerType` INTEGER, `servingQuantity` REAL NOT NULL, `servingSize` TEXT, `duration` REAL NOT NULL, `weight` REAL NOT NULL, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `fat` REAL NOT NULL, `carbs` REAL NOT NULL, `filling` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `foodType` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // Food declares freshPoints REAL DEFAULT NULL and source INTEGER NOT NULL DEFAULT 2.
      // Validation expects those defaults as the texts NULL and 2, so editing one place without
      // the other breaks validation. Activity closes this call, and its index opens the next one.
      exec(database, "CREATE INDEX IF NOT EXISTS `index_TrackerItem_userId` ON `TrackerItem` (`userId`)", "CREATE TABLE IF NOT EXISTS `Food` (`id` TEXT NOT NULL, `sourceId` TEXT, `name` TEXT, `nutritionId` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `servingQuantity` REAL NOT NULL, `bites` REAL, `classicPoints` REAL, `plusPoints` REAL, `smartPoints` REAL, `flexPoints` REAL, `freshPoints` REAL DEFAULT NULL, `filling` INTEGER NOT NULL, `foodType` INTEGER, `servingSize` TEXT, `servingWeightGrams` REAL, `logo` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL, `sourceType` INTEGER, `servingsJson` TEXT, `userId` TEXT, `brand` TEXT, `isSynced` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `userEdited` INTEGER NOT NULL, `isManualPoints` INTEGER NOT NULL, `brandName` TEXT, `categoryId` TEXT, `source` INTEGER NOT NULL DEFAULT 2, `mealType` INTEGER, `day` INTEGER NOT NULL, `partnerId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `index_Food_userId` ON `Food` (`userId`)", "CREATE TABLE IF NOT EXISTS `Activity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `intensity` INTEGER, `duration` REAL NOT NULL, `met` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, `sourceType` INTEGER, `userId` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // Recipe is keyed on the pair (id, ownerId) rather than id alone, so the same id can occur
      // once per owner. Its foreign key and index are on ownerId, which is NOT NULL, so every
      // Recipe row needs an existing User once foreign keys are on. The ninth table, a second
      // recipe table keyed by id only, follows with defaults -1.0 for freshPoints and 5 for
      // source.
      exec(database, "CREATE INDEX IF NOT EXISTS `index_Activity_userId` ON `Activity` (`userId`)", "CREATE TABLE IF NOT EXISTS `Recipe` (`id` TEXT NOT NULL, `userId` TEXT, `ownerId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `userCollection` INTEGER NOT NULL, `logo` TEXT, `averageRating` REAL NOT NULL, `name` TEXT, `servings` INTEGER NOT NULL, `mealType` INTEGER NOT NULL, `userRating` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `prepTime` INTEGER NOT NULL, `cookTime` INTEGER NOT NULL, `description` TEXT, `note` TEXT, `bites` REAL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `direction` TEXT, `ingredients` TEXT, `source` INTEGER NOT NULL DEFAULT 4, `amount` REAL, PRIMARY KEY(`id`, `ownerId`), FOREIGN KEY(`ownerId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `index_Recipe_ownerId` ON `Recipe` (`ownerId`)", "CREATE TABLE IF NOT EXISTS `SpoonacularRecipe` (`id` TEXT NOT NULL, `itbId` TEXT, `userId` TEXT, `name` TEXT, `logo` TEXT, `image` TEXT, `servings` INTEGER NOT NULL, `pricePerServing` REAL NOT NULL, `prepTime` INTEGER NOT NULL, `cookTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `userRating` REAL NOT NULL, `cuisines` TEXT, `dishTypes` TEXT, `diets` TEXT, `allergies` TEXT, `direction` TEXT, `ingredients` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `classicPoints` REAL NOT NULL, `plusPoints` REAL NOT NULL, `smartPoints` REAL NOT NULL, `flexPoints` REAL NOT NULL, `freshPoints` REAL NOT NULL DEFAULT -1.0, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `day` INTEGER NOT NULL, `mealType` INTEGER, `source` INTEGER NOT NULL DEFAULT 5, `amount` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // SearchHistory is keyed on (id, userId), with userId NOT NULL. Subscription uses userId as
      // both primary key and foreign key, so the file holds at most one Subscription row per user.
      // No separate index is created for Subscription; its primary key already covers userId.
      exec(database, "CREATE INDEX IF NOT EXISTS `index_SpoonacularRecipe_userId` ON `SpoonacularRecipe` (`userId`)", "CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` TEXT NOT NULL, `name` TEXT, `updatedDate` INTEGER, `type` INTEGER, `userId` TEXT NOT NULL, `logo` TEXT, `recipeId` TEXT, PRIMARY KEY(`id`, `userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `index_SearchHistory_userId` ON `SearchHistory` (`userId`)", "CREATE TABLE IF NOT EXISTS `Subscription` (`userId` TEXT NOT NULL, `feature` TEXT, `subscriptionExpirationDate` INTEGER, `subscriptionStartDate` INTEGER, `needRestore` INTEGER NOT NULL, `pro` INTEGER NOT NULL, `quabetroCare` TEXT DEFAULT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // The four tables here declare no foreign keys, so nothing ties their userId or mealPlanId
      // columns to existing rows. GroceryListItem's key lists mealPlanId before ingredientId, and
      // MealPlanItem's key spans five columns; the key positions in onValidateSchema follow these
      // exact orders.
      exec(database, "CREATE TABLE IF NOT EXISTS `MealPlan` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `plan` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `startDate` INTEGER, `tags` TEXT, `days` INTEGER NOT NULL, `servings` REAL, `discussionsCount` INTEGER NOT NULL, `usersCount` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `GroceryListItem` (`ingredientId` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL, `unit` TEXT, `aisle` TEXT, `mealPlanId` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`mealPlanId`, `ingredientId`))", "CREATE TABLE IF NOT EXISTS `NotificationReadEntity` (`notificationId` TEXT NOT NULL, PRIMARY KEY(`notificationId`))", "CREATE TABLE IF NOT EXISTS `MealPlanItem` (`mealPlanId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `mealPlanServingUnit` TEXT NOT NULL, `mealPlanServingQuantity` REAL NOT NULL, PRIMARY KEY(`mealPlanId`, `itemId`, `itemType`, `day`, `meal`))");
      // SyncData's primary key is (tableName, userId) in that order, which allows one row per pair
      // of user and table name.
      database.execSQL("CREATE TABLE IF NOT EXISTS `SyncData` (`userId` TEXT NOT NULL, `tableName` TEXT NOT NULL, `currentPage` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `lastSyncTimestamp` INTEGER NOT NULL, PRIMARY KEY(`tableName`, `userId`))");
      // Room's own bookkeeping table, created alongside the app tables; dropAllTables leaves it in
      // place.
      database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Writes the identity hash under a fixed row id, so REPLACE overwrites the single row
      // instead of adding another. The open helper later compares this stored hash with the one it
      // expects and refuses the file when they differ, so the hash must change whenever the DDL
      // does.
      database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98429e4b2ea602f113ecfb3a9174de89')");
   }

   /**
    * Removes all sixteen app tables, and with them their indices, then tells each callback that a
    * destructive migration took place. room_master_table is not dropped here.
    */
   @Override
   public void dropAllTables(SupportSQLiteDatabase database) {
      // IF EXISTS lets this run on a file that lacks any of these tables; a missing table is
      // skipped instead of raising an error.
      exec(database, "DROP TABLE IF EXISTS `User`", "DROP TABLE IF EXISTS `Checks`", "DROP TABLE IF EXISTS `GlobalAction`", "DROP TABLE IF EXISTS `Progress`");
      // Tables are dropped four per call in creation order. As in createAllTables, a statement
      // that throws stops the rest of its own call and every later call.
      exec(database, "DROP TABLE IF EXISTS `TrackerItem`", "DROP TABLE IF EXISTS `Food`", "DROP TABLE IF EXISTS `Activity`", "DROP TABLE IF EXISTS `Recipe`");
      exec(database, "DROP TABLE IF EXISTS `SpoonacularRecipe`", "DROP TABLE IF EXISTS `SearchHistory`", "DROP TABLE IF EXISTS `Subscription`", "DROP TABLE IF EXISTS `MealPlan`");
      exec(database, "DROP TABLE IF EXISTS `GroceryListItem`", "DROP TABLE IF EXISTS `NotificationReadEntity`", "DROP TABLE IF EXISTS `MealPlanItem`", "DROP TABLE IF EXISTS `SyncData`");
      // The list is read after the drops, and a null list skips the notification, as in onCreate.
      List callbacks = ITrackBitesDB_Impl.getCallbacks(this.db);
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();

         // onDestructiveMigration is reached only after all sixteen DROP statements succeeded, so
         // callbacks see a file without the app tables.
         while(iterator.hasNext()) {
            ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(database);
         }
      }

   }

   /**
    * Builds, for each table in creation order, the TableInfo that Room expects, and compares it
    * with TableInfo.read on the live file. The first table that differs ends the check with an
    * invalid result whose message shows both descriptions. Only when all sixteen match does it
    * return a valid result with a null message. Each nesting level is one table, so checking
    * another table means nesting one more comparison in the innermost else.
    */
   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
      // The initial capacity equals the User column count: 55 put calls plus checkList, which
      // lastColumn adds. It only sizes the map, so a wrong number has no effect on the comparison.
      HashMap columns = new HashMap(56);
      // Column arguments are the name, the declared type, the NOT NULL flag, the primary-key
      // position, the default-value text, and a final flag passed as 1 for every column here.
      // Position 0 means the column is outside the key; id is position 1 of a one-column key.
      columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      columns.put("authId", new TableInfo.Column("authId", "TEXT", false, 0, null, 1));
      columns.put("authSecret", new TableInfo.Column("authSecret", "TEXT", false, 0, null, 1));
      columns.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
      columns.put("profilePhotoUrl", new TableInfo.Column("profilePhotoUrl", "TEXT", false, 0, null, 1));
      columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
      columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
      columns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
      columns.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
      columns.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
      columns.put("loginDate", new TableInfo.Column("loginDate", "INTEGER", false, 0, null, 1));
      columns.put("weightUnit", new TableInfo.Column("weightUnit", "INTEGER", false, 0, null, 1));
      columns.put("heightUnit", new TableInfo.Column("heightUnit", "INTEGER", false, 0, null, 1));
      columns.put("isSmartSearch", new TableInfo.Column("isSmartSearch", "INTEGER", true, 0, null, 1));
      columns.put("isCcpaOptOut", new TableInfo.Column("isCcpaOptOut", "INTEGER", true, 0, null, 1));
      columns.put("isUseDecimals", new TableInfo.Column("isUseDecimals", "INTEGER", true, 0, null, 1));
      columns.put("isShowIconBadge", new TableInfo.Column("isShowIconBadge", "INTEGER", true, 0, null, 1));
      // The default is given as the text 1 because the DDL says DEFAULT 1. Room compares this text
      // with the default SQLite reports for the column, so the two must stay in step.
      columns.put("isShowStreaks", new TableInfo.Column("isShowStreaks", "INTEGER", true, 0, "1", 1));
      columns.put("isShowWaterTracking", new TableInfo.Column("isShowWaterTracking", "INTEGER", true, 0, "1", 1));
      columns.put("weekStartDay", new TableInfo.Column("weekStartDay", "INTEGER", false, 0, null, 1));
      columns.put("extraAllowanceOrder", new TableInfo.Column("extraAllowanceOrder", "INTEGER", false, 0, null, 1));
      columns.put("secondaryMetric", new TableInfo.Column("secondaryMetric", "INTEGER", false, 0, null, 1));
      columns.put("lossPlan", new TableInfo.Column("lossPlan", "INTEGER", false, 0, null, 1));
      columns.put("isCarryOver", new TableInfo.Column("isCarryOver", "INTEGER", true, 0, null, 1));
      columns.put("activityLevel", new TableInfo.Column("activityLevel", "INTEGER", false, 0, null, 1));
      columns.put("fitnessGoal", new TableInfo.Column("fitnessGoal", "INTEGER", false, 0, null, 1));
      columns.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
      columns.put("startWeightLbs", new TableInfo.Column("startWeightLbs", "REAL", true, 0, null, 1));
      columns.put("heightInch", new TableInfo.Column("heightInch", "REAL", true, 0, null, 1));
      columns.put("goalWeightLbs", new TableInfo.Column("goalWeightLbs", "REAL", true, 0, null, 1));
      columns.put("isSimplyFilling", new TableInfo.Column("isSimplyFilling", "INTEGER", true, 0, null, 1));
      columns.put("isCoach", new TableInfo.Column("isCoach", "INTEGER", true, 0, null, 1));
      columns.put("atyAllowanceMethod", new TableInfo.Column("atyAllowanceMethod", "INTEGER", false, 0, null, 1));
      columns.put("isManualAllowance", new TableInfo.Column("isManualAllowance", "INTEGER", true, 0, null, 1));
      columns.put("dailyAllowance", new TableInfo.Column("dailyAllowance", "REAL", true, 0, null, 1));
      columns.put("weeklyAllowance", new TableInfo.Column("weeklyAllowance", "REAL", true, 0, null, 1));
      columns.put("activityAllowance", new TableInfo.Column("activityAllowance", "REAL", true, 0, null, 1));
      columns.put("isConnectedHealthKit", new TableInfo.Column("isConnectedHealthKit", "INTEGER", true, 0, null, 1));
      columns.put("isConnectedFitbit", new TableInfo.Column("isConnectedFitbit", "INTEGER", true, 0, null, 1));
      columns.put("lastSyncedDateWithHealthKit", new TableInfo.Column("lastSyncedDateWithHealthKit", "INTEGER", false, 0, null, 1));
      columns.put("lastSyncedDateWithFitbit", new TableInfo.Column("lastSyncedDateWithFitbit", "INTEGER", false, 0, null, 1));
      columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
      columns.put("lastSyncedDate", new TableInfo.Column("lastSyncedDate", "INTEGER", false, 0, null, 1));
      columns.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
      columns.put("fitbitToken", new TableInfo.Column("fitbitToken", "TEXT", false, 0, null, 1));
      columns.put("caloriesAllowance", new TableInfo.Column("caloriesAllowance", "REAL", true, 0, null, 1));
      columns.put("fatAllowancePercent", new TableInfo.Column("fatAllowancePercent", "INTEGER", true, 0, null, 1));
      columns.put("carbsAllowancePercent", new TableInfo.Column("carbsAllowancePercent", "INTEGER", true, 0, null, 1));
      columns.put("proteinAllowancePercent", new TableInfo.Column("proteinAllowancePercent", "INTEGER", true, 0, null, 1));
      columns.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, 1));
      columns.put("reminder", new TableInfo.Column("reminder", "TEXT", false, 0, null, 1));
      columns.put("isShowWeightProgress", new TableInfo.Column("isShowWeightProgress", "INTEGER", true, 0, null, 1));
      columns.put("stepTracking", new TableInfo.Column("stepTracking", "INTEGER", false, 0, null, 1));
      columns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
      columns.put("subscriptionExpirationDate", new TableInfo.Column("subscriptionExpirationDate", "INTEGER", false, 0, null, 1));
      // Adds checkList, the 56th column, and gets back a foreign-key set sized 0. User declares no
      // foreign keys, so the set stays empty for this table.
      HashSet foreignKeys = lastColumn(columns, "checkList", new TableInfo.Column("checkList", "INTEGER", true, 0, null, 1), 0);
      // The expected index set is empty, matching the DDL, which creates no index on User.
      HashSet userIndices = new HashSet(0);
      // Combines name, columns, foreign keys and indices into one description that is compared as
      // a whole.
      TableInfo userTable = new TableInfo("User", columns, foreignKeys, userIndices);
      // Reads the same four parts back from the User table as it exists on this connection.
      TableInfo existing = TableInfo.read(database, "User");
      // TableInfo.equals compares the name, the columns, the foreign keys and the indices. A
      // missing column, or a differing type, NOT NULL flag, key position or default, makes User
      // invalid and ends validation here.
      if(!userTable.equals(existing)) {
         // The message names the table and an entity class, then prints the expected and found
         // descriptions. concat turns a null description into the text null.
         return new RoomOpenHelper.ValidationResult(false, concat("User(com.evdanor.itb.common.db.entities.User).\n Expected:\n", userTable, "\n Found:\n", existing));
      } else {
         // Checks has 14 columns: 13 put calls plus waterTrackUnit. id forms a one-column key, and
         // the map variable is reused from User, now holding a fresh map.
         columns = new HashMap(14);
         columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
         columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
         columns.put("trackerDate", new TableInfo.Column("trackerDate", "INTEGER", false, 0, null, 1));
         columns.put("water", new TableInfo.Column("water", "INTEGER", true, 0, null, 1));
         columns.put("fruits", new TableInfo.Column("fruits", "INTEGER", true, 0, null, 1));
         columns.put("dairy", new TableInfo.Column("dairy", "INTEGER", true, 0, null, 1));
         columns.put("leanProtein", new TableInfo.Column("leanProtein", "INTEGER", true, 0, null, 1));
         columns.put("oil", new TableInfo.Column("oil", "INTEGER", true, 0, null, 1));
         columns.put("wholeGrain", new TableInfo.Column("wholeGrain", "INTEGER", true, 0, null, 1));
         columns.put("multivitamins", new TableInfo.Column("multivitamins", "INTEGER", true, 0, null, 1));
         columns.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
         columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
         // waterTrackGoal and waterTrackUnit carry the DDL defaults, given as the texts 6 and 0;
         // the other Checks columns have no default.
         columns.put("waterTrackGoal", new TableInfo.Column("waterTrackGoal", "INTEGER", true, 0, "6", 1));
         // waterTrackUnit is the last column, and the set is sized 1 for the single foreign key
         // added next.
         foreignKeys = lastColumn(columns, "waterTrackUnit", new TableInfo.Column("waterTrackUnit", "INTEGER", true, 0, "0", 1), 1);
         // Describes userId referring to User.id, with NO ACTION for both delete and update as the
         // DDL declares. One list holds the child columns and the other the parent columns,
         // matched by position.
         foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
         HashSet checksIndices = new HashSet(1);
         // The expected index carries exactly the name from the DDL, is non-unique, and covers
         // userId in ascending order. Renaming the index in only one of the two places makes this
         // table invalid.
         checksIndices.add(new TableInfo.Index("index_Checks_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
         TableInfo checksTable = new TableInfo("Checks", columns, foreignKeys, checksIndices);
         // The existing variable is reused for every table; only the latest read matters, because
         // each mismatch returns at once.
         existing = TableInfo.read(database, "Checks");
         // Reaching this branch means User already matched, since the checks are nested in
         // creation order.
         if(!checksTable.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, concat("Checks(com.evdanor.itb.common.db.entities.Checks).\n Expected:\n", checksTable, "\n Found:\n", existing));
         } else {
            // GlobalAction has six columns, one foreign key to User and one userId index, built
            // the same way as Checks.
            columns = new HashMap(6);
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            columns.put("infoJson", new TableInfo.Column("infoJson", "TEXT", false, 0, null, 1));
            columns.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
            foreignKeys = lastColumn(columns, "isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1), 1);
            foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
            HashSet globalActionIndices = new HashSet(1);
            globalActionIndices.add(new TableInfo.Index("index_GlobalAction_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo globalActionTable = new TableInfo("GlobalAction", columns, foreignKeys, globalActionIndices);
            existing = TableInfo.read(database, "GlobalAction");
            if(!globalActionTable.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, concat("GlobalAction(com.evdanor.itb.common.db.entities.GlobalAction).\n Expected:\n", globalActionTable, "\n Found:\n", existing));
            } else {
               // Progress has seven columns ending with isDeleted. weightLbs is its only REAL
               // column and is NOT NULL.
               columns = new HashMap(7);
               columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
               columns.put("weightLbs", new TableInfo.Column("weightLbs", "REAL", true, 0, null, 1));
               columns.put("trackerDate", new TableInfo.Column("trackerDate", "INTEGER", false, 0, null, 1));
               columns.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
               columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
               foreignKeys = lastColumn(columns, "isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1), 1);
               foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
               HashSet progressIndices = new HashSet(1);
               progressIndices.add(new TableInfo.Index("index_Progress_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
               TableInfo progressTable = new TableInfo("Progress", columns, foreignKeys, progressIndices);
               existing = TableInfo.read(database, "Progress");
               if(!progressTable.equals(existing)) {
                  return new RoomOpenHelper.ValidationResult(false, concat("Progress(com.evdanor.itb.common.db.entities.Progress).\n Expected:\n", progressTable, "\n Found:\n", existing));
               } else {
                  // TrackerItem has 24 columns: 23 put calls plus foodType. points and the
                  // nutrient amounts are NOT NULL REAL, while plan, trackerType and foodType are
                  // nullable INTEGER.
                  columns = new HashMap(24);
                  columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                  columns.put("trackerDate", new TableInfo.Column("trackerDate", "INTEGER", false, 0, null, 1));
                  columns.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
                  columns.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", false, 0, null, 1));
                  columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                  columns.put("plan", new TableInfo.Column("plan", "INTEGER", false, 0, null, 1));
                  columns.put("points", new TableInfo.Column("points", "REAL", true, 0, null, 1));
                  columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                  columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                  columns.put("trackedId", new TableInfo.Column("trackedId", "TEXT", false, 0, null, 1));
                  columns.put("trackerType", new TableInfo.Column("trackerType", "INTEGER", false, 0, null, 1));
                  columns.put("servingQuantity", new TableInfo.Column("servingQuantity", "REAL", true, 0, null, 1));
                  columns.put("servingSize", new TableInfo.Column("servingSize", "TEXT", false, 0, null, 1));
                  columns.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
                  columns.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                  columns.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, 1));
                  columns.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, 1));
                  columns.put("fat", new TableInfo.Column("fat", "REAL", true, 0, null, 1));
                  columns.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, 1));
                  columns.put("filling", new TableInfo.Column("filling", "INTEGER", true, 0, null, 1));
                  columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                  columns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                  columns.put("isZero", new TableInfo.Column("isZero", "INTEGER", true, 0, null, 1));
                  foreignKeys = lastColumn(columns, "foodType", new TableInfo.Column("foodType", "INTEGER", false, 0, null, 1), 1);
                  foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                  HashSet trackerItemIndices = new HashSet(1);
                  trackerItemIndices.add(new TableInfo.Index("index_TrackerItem_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                  TableInfo trackerItemTable = new TableInfo("TrackerItem", columns, foreignKeys, trackerItemIndices);
                  existing = TableInfo.read(database, "TrackerItem");
                  if(!trackerItemTable.equals(existing)) {
                     return new RoomOpenHelper.ValidationResult(false, concat("TrackerItem(com.evdanor.itb.common.db.entities.TrackerItem).\n Expected:\n", trackerItemTable, "\n Found:\n", existing));
                  } else {
                     // Food has 43 columns, the most of any table after User. The bites and points
                     // columns are nullable REAL, while calories, protein and the other nutrient
                     // amounts are NOT NULL.
                     columns = new HashMap(43);
                     columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                     columns.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
                     columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                     columns.put("nutritionId", new TableInfo.Column("nutritionId", "TEXT", false, 0, null, 1));
                     columns.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, 1));
                     columns.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, 1));
                     columns.put("totalFat", new TableInfo.Column("totalFat", "REAL", true, 0, null, 1));
                     columns.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, 1));
                     columns.put("fiber", new TableInfo.Column("fiber", "REAL", true, 0, null, 1));
                     columns.put("sugar", new TableInfo.Column("sugar", "REAL", true, 0, null, 1));
                     columns.put("satFat", new TableInfo.Column("satFat", "REAL", true, 0, null, 1));
                     columns.put("cholesterol", new TableInfo.Column("cholesterol", "REAL", true, 0, null, 1));
                     columns.put("sodium", new TableInfo.Column("sodium", "REAL", true, 0, null, 1));
                     columns.put("servingQuantity", new TableInfo.Column("servingQuantity", "REAL", true, 0, null, 1));
                     columns.put("bites", new TableInfo.Column("bites", "REAL", false, 0, null, 1));
                     columns.put("classicPoints", new TableInfo.Column("classicPoints", "REAL", false, 0, null, 1));
                     columns.put("plusPoints", new TableInfo.Column("plusPoints", "REAL", false, 0, null, 1));
                     columns.put("smartPoints", new TableInfo.Column("smartPoints", "REAL", false, 0, null, 1));
                     columns.put("flexPoints", new TableInfo.Column("flexPoints", "REAL", false, 0, null, 1));
                     // freshPoints declares DEFAULT NULL, so its expected default is the text
                     // NULL. A Java null here would instead describe a column that declares no
                     // default at all.
                     columns.put("freshPoints", new TableInfo.Column("freshPoints", "REAL", false, 0, "NULL", 1));
                     columns.put("filling", new TableInfo.Column("filling", "INTEGER", true, 0, null, 1));
                     columns.put("foodType", new TableInfo.Column("foodType", "INTEGER", false, 0, null, 1));
                     columns.put("servingSize", new TableInfo.Column("servingSize", "TEXT", false, 0, null, 1));
                     columns.put("servingWeightGrams", new TableInfo.Column("servingWeightGrams", "REAL", false, 0, null, 1));
                     columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                     columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                     columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                     columns.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", false, 0, null, 1));
                     columns.put("servingsJson", new TableInfo.Column("servingsJson", "TEXT", false, 0, null, 1));
                     columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                     columns.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
                     columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                     columns.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
                     columns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                     columns.put("isZero", new TableInfo.Column("isZero", "INTEGER", true, 0, null, 1));
                     columns.put("userEdited", new TableInfo.Column("userEdited", "INTEGER", true, 0, null, 1));
                     columns.put("isManualPoints", new TableInfo.Column("isManualPoints", "INTEGER", true, 0, null, 1));
                     columns.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
                     columns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                     // source is NOT NULL with default 2. The default differs per table: 4 in
                     // Recipe and 5 in the ninth table.
                     columns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, "2", 1));
                     columns.put("mealType", new TableInfo.Column("mealType", "INTEGER", false, 0, null, 1));
                     columns.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                     foreignKeys = lastColumn(columns, "partnerId", new TableInfo.Column("partnerId", "TEXT", false, 0, null, 1), 1);
                     foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                     HashSet foodIndices = new HashSet(1);
                     foodIndices.add(new TableInfo.Index("index_Food_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                     TableInfo foodTable = new TableInfo("Food", columns, foreignKeys, foodIndices);
                     existing = TableInfo.read(database, "Food");
                     if(!foodTable.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, concat("Food(com.evdanor.itb.common.db.entities.Food).\n Expected:\n", foodTable, "\n Found:\n", existing));
                     } else {
                        // Activity has ten columns; duration and met are NOT NULL REAL. It has one
                        // foreign key on userId and that column's index.
                        columns = new HashMap(10);
                        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                        columns.put("intensity", new TableInfo.Column("intensity", "INTEGER", false, 0, null, 1));
                        columns.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
                        columns.put("met", new TableInfo.Column("met", "REAL", true, 0, null, 1));
                        columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                        columns.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", false, 0, null, 1));
                        columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                        foreignKeys = lastColumn(columns, "isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1), 1);
                        foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                        HashSet activityIndices = new HashSet(1);
                        activityIndices.add(new TableInfo.Index("index_Activity_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                        TableInfo activityTable = new TableInfo("Activity", columns, foreignKeys, activityIndices);
                        existing = TableInfo.read(database, "Activity");
                        if(!activityTable.equals(existing)) {
                           return new RoomOpenHelper.ValidationResult(false, concat("Activity(com.evdanor.itb.common.db.entities.Activity).\n Expected:\n", activityTable, "\n Found:\n", existing));
                        } else {
                           // Recipe has 25 columns and a two-column primary key.
                           columns = new HashMap(25);
                           columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                           columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                           // ownerId is position 2 of the key (id, ownerId). Giving it position 1
                           // would not match the order PRIMARY KEY lists in the DDL, as read back
                           // from the file.
                           columns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, 1));
                           columns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                           columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                           columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                           columns.put("userCollection", new TableInfo.Column("userCollection", "INTEGER", true, 0, null, 1));
                           columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                           columns.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0, null, 1));
                           columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                           columns.put("servings", new TableInfo.Column("servings", "INTEGER", true, 0, null, 1));
                           columns.put("mealType", new TableInfo.Column("mealType", "INTEGER", true, 0, null, 1));
                           columns.put("userRating", new TableInfo.Column("userRating", "INTEGER", true, 0, null, 1));
                           columns.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, 1));
                           columns.put("prepTime", new TableInfo.Column("prepTime", "INTEGER", true, 0, null, 1));
                           columns.put("cookTime", new TableInfo.Column("cookTime", "INTEGER", true, 0, null, 1));
                           columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                           columns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                           columns.put("bites", new TableInfo.Column("bites", "REAL", false, 0, null, 1));
                           columns.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                           columns.put("meal", new TableInfo.Column("meal", "INTEGER", true, 0, null, 1));
                           columns.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
                           columns.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0, null, 1));
                           columns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, "4", 1));
                           foreignKeys = lastColumn(columns, "amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1), 1);
                           // Unlike the other tables, Recipe's foreign key and index are on
                           // ownerId. userId here is a plain nullable column with no constraint.
                           foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"ownerId"}), Arrays.asList(new String[]{"id"})));
                           HashSet recipeIndices = new HashSet(1);
                           recipeIndices.add(new TableInfo.Index("index_Recipe_ownerId", false, Arrays.asList(new String[]{"ownerId"}), Arrays.asList(new String[]{"ASC"})));
                           TableInfo recipeTable = new TableInfo("Recipe", columns, foreignKeys, recipeIndices);
                           existing = TableInfo.read(database, "Recipe");
                           if(!recipeTable.equals(existing)) {
                              return new RoomOpenHelper.ValidationResult(false, concat("Recipe(com.evdanor.itb.common.db.entities.Recipe).\n Expected:\n", recipeTable, "\n Found:\n", existing));
                           } else {
                              // The ninth table has 40 columns and is keyed by id alone. Unlike in
                              // Food, its five points columns and freshPoints are NOT NULL.
                              columns = new HashMap(40);
                              columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                              columns.put("itbId", new TableInfo.Column("itbId", "TEXT", false, 0, null, 1));
                              columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                              columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                              columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                              columns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                              columns.put("servings", new TableInfo.Column("servings", "INTEGER", true, 0, null, 1));
                              columns.put("pricePerServing", new TableInfo.Column("pricePerServing", "REAL", true, 0, null, 1));
                              columns.put("prepTime", new TableInfo.Column("prepTime", "INTEGER", true, 0, null, 1));
                              columns.put("cookTime", new TableInfo.Column("cookTime", "INTEGER", true, 0, null, 1));
                              columns.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
                              columns.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0, null, 1));
                              columns.put("userRating", new TableInfo.Column("userRating", "REAL", true, 0, null, 1));
                              columns.put("cuisines", new TableInfo.Column("cuisines", "TEXT", false, 0, null, 1));
                              columns.put("dishTypes", new TableInfo.Column("dishTypes", "TEXT", false, 0, null, 1));
                              columns.put("diets", new TableInfo.Column("diets", "TEXT", false, 0, null, 1));
                              columns.put("allergies", new TableInfo.Column("allergies", "TEXT", false, 0, null, 1));
                              columns.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
                              columns.put("ingredients", new TableInfo.Column("ingredients", "TEXT", false, 0, null, 1));
                              columns.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, 1));
                              columns.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, 1));
                              columns.put("totalFat", new TableInfo.Column("totalFat", "REAL", true, 0, null, 1));
                              columns.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, 1));
                              columns.put("fiber", new TableInfo.Column("fiber", "REAL", true, 0, null, 1));
                              columns.put("sugar", new TableInfo.Column("sugar", "REAL", true, 0, null, 1));
                              columns.put("satFat", new TableInfo.Column("satFat", "REAL", true, 0, null, 1));
                              columns.put("cholesterol", new TableInfo.Column("cholesterol", "REAL", true, 0, null, 1));
                              columns.put("sodium", new TableInfo.Column("sodium", "REAL", true, 0, null, 1));
                              columns.put("classicPoints", new TableInfo.Column("classicPoints", "REAL", true, 0, null, 1));
                              columns.put("plusPoints", new TableInfo.Column("plusPoints", "REAL", true, 0, null, 1));
                              columns.put("smartPoints", new TableInfo.Column("smartPoints", "REAL", true, 0, null, 1));
                              columns.put("flexPoints", new TableInfo.Column("flexPoints", "REAL", true, 0, null, 1));
                              // freshPoints is NOT NULL with the default text -1.0, while Food's
                              // freshPoints is nullable and defaults to NULL, so the two tables'
                              // descriptions differ here.
                              columns.put("freshPoints", new TableInfo.Column("freshPoints", "REAL", true, 0, "-1.0", 1));
                              columns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                              columns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
                              columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                              columns.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                              columns.put("mealType", new TableInfo.Column("mealType", "INTEGER", false, 0, null, 1));
                              columns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, "5", 1));
                              foreignKeys = lastColumn(columns, "amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1), 1);
                              foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                              HashSet spoonacularRecipeIndices = new HashSet(1);
                              spoonacularRecipeIndices.add(new TableInfo.Index("index_SpoonacularRecipe_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                              TableInfo spoonacularRecipeTable = new TableInfo("SpoonacularRecipe", columns, foreignKeys, spoonacularRecipeIndices);
                              existing = TableInfo.read(database, "SpoonacularRecipe");
                              if(!spoonacularRecipeTable.equals(existing)) {
                                 return new RoomOpenHelper.ValidationResult(false, concat("SpoonacularRecipe(com.evdanor.itb.common.db.entities.SpoonacularRecipe).\n Expected:\n", spoonacularRecipeTable, "\n Found:\n", existing));
                              } else {
                                 // SearchHistory has seven columns, keyed on (id, userId).
                                 columns = new HashMap(7);
                                 columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                 columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                 columns.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0, null, 1));
                                 columns.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                                 // userId is NOT NULL, is position 2 of the key, and is also the
                                 // foreign-key column and the indexed column.
                                 columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                                 columns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                                 foreignKeys = lastColumn(columns, "recipeId", new TableInfo.Column("recipeId", "TEXT", false, 0, null, 1), 1);
                                 foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                                 HashSet searchHistoryIndices = new HashSet(1);
                                 searchHistoryIndices.add(new TableInfo.Index("index_SearchHistory_userId", false, Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"ASC"})));
                                 TableInfo searchHistoryTable = new TableInfo("SearchHistory", columns, foreignKeys, searchHistoryIndices);
                                 existing = TableInfo.read(database, "SearchHistory");
                                 if(!searchHistoryTable.equals(existing)) {
                                    return new RoomOpenHelper.ValidationResult(false, concat("SearchHistory(com.evdanor.itb.common.db.entities.SearchHistory).\n Expected:\n", searchHistoryTable, "\n Found:\n", existing));
                                 } else {
                                    // Subscription has seven columns and is keyed by userId, which
                                    // also refers to User.id.
                                    columns = new HashMap(7);
                                    columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                                    columns.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, 1));
                                    columns.put("subscriptionExpirationDate", new TableInfo.Column("subscriptionExpirationDate", "INTEGER", false, 0, null, 1));
                                    columns.put("subscriptionStartDate", new TableInfo.Column("subscriptionStartDate", "INTEGER", false, 0, null, 1));
                                    columns.put("needRestore", new TableInfo.Column("needRestore", "INTEGER", true, 0, null, 1));
                                    columns.put("pro", new TableInfo.Column("pro", "INTEGER", true, 0, null, 1));
                                    // quabetroCare declares DEFAULT NULL, written as the text
                                    // "NULL" to match the DDL.
                                    foreignKeys = lastColumn(columns, "quabetroCare", new TableInfo.Column("quabetroCare", "TEXT", false, 0, "NULL", 1), 1);
                                    foreignKeys.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"userId"}), Arrays.asList(new String[]{"id"})));
                                    // The expected index set is empty, because the DDL creates no
                                    // index for Subscription.
                                    HashSet subscriptionIndices = new HashSet(0);
                                    TableInfo subscriptionTable = new TableInfo("Subscription", columns, foreignKeys, subscriptionIndices);
                                    existing = TableInfo.read(database, "Subscription");
                                    if(!subscriptionTable.equals(existing)) {
                                       return new RoomOpenHelper.ValidationResult(false, concat("Subscription(com.evdanor.itb.common.db.entities.Subscription).\n Expected:\n", subscriptionTable, "\n Found:\n", existing));
                                    } else {
                                       // MealPlan has 17 columns, no foreign key and no index.
                                       // Most columns are NOT NULL, including userId, parentId,
                                       // title, description and image, while startDate, tags and
                                       // servings may be null.
                                       columns = new HashMap(17);
                                       columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                       // userId is NOT NULL, yet no foreign key is expected,
                                       // matching a DDL with no FOREIGN KEY clause for this table.
                                       columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                                       columns.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
                                       columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                       columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                                       columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                                       columns.put("plan", new TableInfo.Column("plan", "INTEGER", true, 0, null, 1));
                                       columns.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
                                       columns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                                       columns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                                       columns.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
                                       columns.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                                       columns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                                       columns.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
                                       columns.put("servings", new TableInfo.Column("servings", "REAL", false, 0, null, 1));
                                       columns.put("discussionsCount", new TableInfo.Column("discussionsCount", "INTEGER", true, 0, null, 1));
                                       // The set is sized 0 and nothing is added to it afterwards.
                                       foreignKeys = lastColumn(columns, "usersCount", new TableInfo.Column("usersCount", "INTEGER", true, 0, null, 1), 0);
                                       HashSet mealPlanIndices = new HashSet(0);
                                       TableInfo mealPlanTable = new TableInfo("MealPlan", columns, foreignKeys, mealPlanIndices);
                                       existing = TableInfo.read(database, "MealPlan");
                                       if(!mealPlanTable.equals(existing)) {
                                          return new RoomOpenHelper.ValidationResult(false, concat("MealPlan(com.evdanor.itb.common.entities.MealPlan).\n Expected:\n", mealPlanTable, "\n Found:\n", existing));
                                       } else {
                                          // GroceryListItem has seven columns, keyed on
                                          // (mealPlanId, ingredientId).
                                          columns = new HashMap(7);
                                          // ingredientId is put first but holds key position 2.
                                          // The order of entries in a HashMap plays no part; only
                                          // the positions must follow PRIMARY KEY(`mealPlanId`,
                                          // `ingredientId`).
                                          columns.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", true, 2, null, 1));
                                          columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                          columns.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                                          columns.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                                          columns.put("aisle", new TableInfo.Column("aisle", "TEXT", false, 0, null, 1));
                                          columns.put("mealPlanId", new TableInfo.Column("mealPlanId", "TEXT", true, 1, null, 1));
                                          foreignKeys = lastColumn(columns, "isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1), 0);
                                          HashSet groceryListItemIndices = new HashSet(0);
                                          TableInfo groceryListItemTable = new TableInfo("GroceryListItem", columns, foreignKeys, groceryListItemIndices);
                                          existing = TableInfo.read(database, "GroceryListItem");
                                          if(!groceryListItemTable.equals(existing)) {
                                             return new RoomOpenHelper.ValidationResult(false, concat("GroceryListItem(com.evdanor.itb.common.entities.GroceryListItem).\n Expected:\n", groceryListItemTable, "\n Found:\n", existing));
                                          } else {
                                             // NotificationReadEntity has one column, so
                                             // lastColumn adds its only column, which is the whole
                                             // primary key, to a map of size 1.
                                             HashMap notificationReadColumns = new HashMap(1);
                                             foreignKeys = lastColumn(notificationReadColumns, "notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, 1), 0);
                                             HashSet notificationReadIndices = new HashSet(0);
                                             TableInfo notificationReadTable = new TableInfo("NotificationReadEntity", notificationReadColumns, foreignKeys, notificationReadIndices);
                                             existing = TableInfo.read(database, "NotificationReadEntity");
                                             if(!notificationReadTable.equals(existing)) {
                                                return new RoomOpenHelper.ValidationResult(false, concat("NotificationReadEntity(com.evdanor.itb.common.db.entities.NotificationReadEntity).\n Expected:\n", notificationReadTable, "\n Found:\n", existing));
                                             } else {
                                                // MealPlanItem has seven columns, the first five
                                                // forming the key in the order mealPlanId, itemId,
                                                // itemType, day, meal. For example, itemType must be
                                                // position 3 because it is the third name in the
                                                // DDL's PRIMARY KEY list.
                                                columns = new HashMap(7);
                                                columns.put("mealPlanId", new TableInfo.Column("mealPlanId", "TEXT", true, 1, null, 1));
                                                columns.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 2, null, 1));
                                                columns.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 3, null, 1));
                                                columns.put("day", new TableInfo.Column("day", "INTEGER", true, 4, null, 1));
                                                columns.put("meal", new TableInfo.Column("meal", "INTEGER", true, 5, null, 1));
                                                columns.put("mealPlanServingUnit", new TableInfo.Column("mealPlanServingUnit", "TEXT", true, 0, null, 1));
                                                foreignKeys = lastColumn(columns, "mealPlanServingQuantity", new TableInfo.Column("mealPlanServingQuantity", "REAL", true, 0, null, 1), 0);
                                                HashSet mealPlanItemIndices = new HashSet(0);
                                                TableInfo mealPlanItemTable = new TableInfo("MealPlanItem", columns, foreignKeys, mealPlanItemIndices);
                                                existing = TableInfo.read(database, "MealPlanItem");
                                                if(!mealPlanItemTable.equals(existing)) {
                                                   return new RoomOpenHelper.ValidationResult(false, concat("MealPlanItem(com.evdanor.itb.common.entities.MealPlanItem).\n Expected:\n", mealPlanItemTable, "\n Found:\n", existing));
                                                } else {
                                                   // SyncData has five columns. userId is put first yet
                                                   // holds key position 2, because the DDL's key lists
                                                   // tableName first.
                                                   columns = new HashMap(5);
                                                   columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                                                   columns.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, 1));
                                                   columns.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, 1));
                                                   columns.put("lastPage", new TableInfo.Column("lastPage", "INTEGER", true, 0, null, 1));
                                                   foreignKeys = lastColumn(columns, "lastSyncTimestamp", new TableInfo.Column("lastSyncTimestamp", "INTEGER", true, 0, null, 1), 0);
                                                   HashSet syncDataIndices = new HashSet(0);
                                                   TableInfo syncDataTable = new TableInfo("SyncData", columns, foreignKeys, syncDataIndices);
                                                   existing = TableInfo.read(database, "SyncData");
                                                   // On a mismatch this returns invalid with the usual
                                                   // message. A match here means all sixteen tables
                                                   // matched, so the result is valid with a null
                                                   // message.
                                                   return !syncDataTable.equals(existing)?new RoomOpenHelper.ValidationResult(false, concat("SyncData(com.evdanor.itb.common.db.entities.SyncData).\n Expected:\n", syncDataTable, "\n Found:\n", existing)):new RoomOpenHelper.ValidationResult(true, (String)null);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /** Runs each statement in order on the given connection. */
   private static void exec(SupportSQLiteDatabase database, String... statements) {
      // No transaction is opened here. A statement that throws stops the loop, and the statements
      // before it stay applied unless an enclosing transaction rolls them back; an empty argument
      // list runs nothing.
      for (String sql : statements) {
         database.execSQL(sql);
      }
   }

   /** Puts the table's last column and returns the (empty) foreign-key set, sized for its keys. */
   private static HashSet lastColumn(HashMap columns, String name, TableInfo.Column column, int foreignKeyCount) {
      // Adding the last column here lets each table's block end with one call that both completes
      // the map and starts the foreign-key set. A name already in the map would replace the
      // earlier column.
      columns.put(name, column);
      // The count only sets the initial capacity. Callers add the keys afterwards, and 0 leaves
      // the set empty for tables without foreign keys.
      return new HashSet(foreignKeyCount);
   }

   /**
    * Joins the parts, in order, into one validation message.
    */
   private static String concat(Object... parts) {
      StringBuilder builder = new StringBuilder();
      for (Object part : parts) {
         // StringBuilder.append(Object) goes through String.valueOf, so a null part becomes the
         // text null and a TableInfo part uses its toString. For example, the parts ("A", null)
         // give Anull.
         builder.append(part);
      }
      // With no parts the result is the empty string.
      return builder.toString();
   }
}
