/*
 * Implements the ITrackBitesDB Room database. It opens the SQLite file through a RoomOpenHelper
 * driven by ITrackBitesDBSchemaDelegate, names the tables watched for change notifications, and
 * supplies the schema migrations and per-DAO type converters. Each DAO is created on first request
 * under the instance lock and cached in a volatile field, so all callers share one DAO per type.
 * clearAllTables empties all sixteen tables in one transaction, then checkpoints the log and, when
 * it can, vacuums the file. Static helpers at the end let code outside the subclass reach
 * RoomDatabase's protected callbacks, connection and invalidation setup.
 */
package com.evdanor.itb.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.UserDao;
import app.db.dao.GlobalActionDao;
import app.db.dao.GlobalActionDao_Impl;
import app.db.dao.ProgressDao;
import app.db.dao.ProgressDao_Impl;
import app.db.dao.SearchHistoryDao;
import app.db.dao.SearchHistoryDao_Impl;
import app.db.dao.SubscriptionDao;
import app.db.dao.SyncDataDao;
import app.db.dao.SyncDataDao_Impl;
import app.db.dao.SubscriptionDao_Impl;
import app.db.dao.UserDao_Impl;
import app.db.dao.TrackerItemDao;
import app.db.dao.TrackerItemDao_Impl;
import app.db.dao.CheckDao;
import app.db.dao.CheckDao_Impl;
import app.db.dao.ActivityDao;
import app.db.dao.ActivityDao_Impl;
import app.db.dao.FoodDao;
import app.db.dao.FoodDao_Impl;
import app.db.dao.MealPlanDao;
import app.db.dao.MealPlanDao_Impl;
import app.db.dao.GroceryDao;
import app.db.dao.GroceryDao_Impl;
import app.db.dao.GroceryItemInserter;
import app.db.dao.NotificationReadDao;
import app.db.dao.RecipeDao;
import app.db.dao.RecipeDao_Impl;
import app.db.dao.SpoonacularRecipeDao;
import app.db.dao.SpoonacularRecipeDao_Impl;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ITrackBitesDB_Impl extends ITrackBitesDB {
   /**
    * Lazily created DAO instances, null until first requested. They are volatile so the lock-free
    * read at the top of each getter sees a DAO only after its construction has finished, which the
    * double-checked locking relies on.
    */
   public volatile UserDao userDao;
   public volatile SubscriptionDao subscriptionDao;
   public volatile ProgressDao progressDao;
   public volatile SyncDataDao syncDataDao;
   public volatile GlobalActionDao globalActionDao;
   public volatile SearchHistoryDao searchHistoryDao;
   public volatile TrackerItemDao trackerItemDao;
   public volatile CheckDao checkDao;
   public volatile ActivityDao activityDao;
   public volatile FoodDao foodDao;
   public volatile RecipeDao recipeDao;
   public volatile SpoonacularRecipeDao spoonacularRecipeDao;
   public volatile MealPlanDao mealPlanDao;
   public volatile GroceryDao groceryDao;
   public volatile NotificationReadDao notificationReadDao;

   @Override
   public final void clearAllTables() {
      // Room forbids this bulk delete on the main thread; the check throws there, before any table
      // is touched, unless the builder allowed main-thread queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

      try {
         // All deletes share one transaction, so a failure part-way rolls every table back to its
         // previous rows.
         super.beginTransaction();
         // Defers foreign-key checks to commit time, so the fixed delete order below works even
         // when a parent table is emptied before its children; by commit every table is empty and
         // the constraints hold.
         writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
         writableDatabase.execSQL("DELETE FROM `Checks`");
         writableDatabase.execSQL("DELETE FROM `GlobalAction`");
         writableDatabase.execSQL("DELETE FROM `Progress`");
         writableDatabase.execSQL("DELETE FROM `TrackerItem`");
         writableDatabase.execSQL("DELETE FROM `Food`");
         writableDatabase.execSQL("DELETE FROM `Activity`");
         writableDatabase.execSQL("DELETE FROM `Recipe`");
         writableDatabase.execSQL("DELETE FROM `SpoonacularRecipe`");
         writableDatabase.execSQL("DELETE FROM `SearchHistory`");
         writableDatabase.execSQL("DELETE FROM `Subscription`");
         writableDatabase.execSQL("DELETE FROM `User`");
         writableDatabase.execSQL("DELETE FROM `MealPlan`");
         writableDatabase.execSQL("DELETE FROM `GroceryListItem`");
         writableDatabase.execSQL("DELETE FROM `NotificationReadEntity`");
         writableDatabase.execSQL("DELETE FROM `MealPlanItem`");
         writableDatabase.execSQL("DELETE FROM `SyncData`");
         // Without this mark, endTransaction below rolls all the deletes back.
         super.setTransactionSuccessful();
      } finally {
         // Runs whether or not a delete threw, so the transaction is closed before the file
         // maintenance that follows.
         super.endTransaction();
         // Forces a full write-ahead-log checkpoint so the deletions reach the main database file;
         // the cursor is closed at once because only the side effect is wanted.
         writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM fails inside a transaction, so it is skipped while this connection is still in
         // one, for example when clearAllTables was called from within an outer transaction.
         if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // There are no full-text shadow tables and no views, so both maps are empty and only the
      // sixteen named tables are tracked; a write to any of them notifies that table's observers.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "User", "Checks", "GlobalAction", "Progress", "TrackerItem", "Food", "Activity", "Recipe", "SpoonacularRecipe", "SearchHistory", "Subscription", "MealPlan", "GroceryListItem", "NotificationReadEntity", "MealPlanItem", "SyncData");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The two hash strings identify the schema this code expects. Room compares them with the
      // identity stored in the database when it opens, and the delegate creates, validates or
      // migrates the tables.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ITrackBitesDBSchemaDelegate(this), "98429e4b2ea602f113ecfb3a9174de89", "6760e816630e84c46d0e3d432a3e1eaa");
      // The helper receives only the context, the file name and the RoomOpenHelper as callback, so
      // creating, opening and upgrading the file all pass through Room's schema handling.
      SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(openHelper).build();
      // The factory taken from the Room configuration builds the actual helper, so whichever
      // SQLite implementation the builder chose is the one used.
      return configuration.sqliteOpenHelperFactory.create(config);
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      ArrayList migrations = new ArrayList<>();
      // Room chains these by version: upgrading from 28 to 31 runs variants 0, 1 and 2 in that
      // order, and 33 to 34 runs variant 3.
      migrations.add(new SchemaMigration(28, 29, 0));
      migrations.add(new SchemaMigration(29, 30, 1));
      migrations.add(new SchemaMigration(30, 31, 2));
      migrations.add(new SchemaMigration(33, 34, 3));
      return migrations;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // None of these migrations needs an AutoMigrationSpec, so the required set is empty.
      Set specs = new HashSet<>();
      return specs;
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Maps each DAO interface to the converter classes its implementation needs. The first six
      // entries ask their implementations, and DAOs that need none get an empty list; Room checks
      // these against the converters given to the builder.
      HashMap typeConverters = new HashMap<>();
      typeConverters.put(UserDao.class, UserDao_Impl.getRequiredConverters());
      typeConverters.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
      typeConverters.put(ProgressDao.class, ProgressDao_Impl.getRequiredConverters());
      typeConverters.put(SyncDataDao.class, SyncDataDao_Impl.getRequiredConverters());
      typeConverters.put(GlobalActionDao.class, GlobalActionDao_Impl.getRequiredConverters());
      typeConverters.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
      typeConverters.put(TrackerItemDao.class, Collections.emptyList());
      typeConverters.put(CheckDao.class, Collections.emptyList());
      typeConverters.put(ActivityDao.class, Collections.emptyList());
      typeConverters.put(FoodDao.class, Collections.emptyList());
      typeConverters.put(RecipeDao.class, Collections.emptyList());
      typeConverters.put(SpoonacularRecipeDao.class, Collections.emptyList());
      typeConverters.put(MealPlanDao.class, Collections.emptyList());
      typeConverters.put(GroceryDao.class, Collections.emptyList());
      typeConverters.put(NotificationReadDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public final UserDao userDao() {
      // Double-checked locking: the fast path skips the lock, and the second check under the lock
      // stops two threads from each creating a DAO. Every DAO method follows this pattern.
      if (this.userDao != null) {
         return this.userDao;
      }
      synchronized (this) {
         if (this.userDao == null) {
            this.userDao = new UserDao_Impl(this);
         }
         return this.userDao;
      }
   }

   @Override
   public final SubscriptionDao subscriptionDao() {
      if (this.subscriptionDao != null) {
         return this.subscriptionDao;
      }
      synchronized (this) {
         if (this.subscriptionDao == null) {
            this.subscriptionDao = new SubscriptionDao_Impl(this);
         }
         return this.subscriptionDao;
      }
   }

   @Override
   public final ProgressDao progressDao() {
      if (this.progressDao != null) {
         return this.progressDao;
      }
      synchronized (this) {
         if (this.progressDao == null) {
            this.progressDao = new ProgressDao_Impl(this);
         }
         return this.progressDao;
      }
   }

   @Override
   public final SyncDataDao syncDataDao() {
      if (this.syncDataDao != null) {
         return this.syncDataDao;
      }
      synchronized (this) {
         if (this.syncDataDao == null) {
            this.syncDataDao = new SyncDataDao_Impl(this);
         }
         return this.syncDataDao;
      }
   }

   @Override
   public final GlobalActionDao globalActionDao() {
      if (this.globalActionDao != null) {
         return this.globalActionDao;
      }
      synchronized (this) {
         if (this.globalActionDao == null) {
            this.globalActionDao = new GlobalActionDao_Impl(this);
         }
         return this.globalActionDao;
      }
   }

   /**
    * searchHistoryDao and spoonacularRecipeDao are built here like the others but have no getter
    * in DbAccessor, so callers reach them only through the database object itself.
    */
   @Override
   public final SearchHistoryDao searchHistoryDao() {
      if (this.searchHistoryDao != null) {
         return this.searchHistoryDao;
      }
      synchronized (this) {
         if (this.searchHistoryDao == null) {
            this.searchHistoryDao = new SearchHistoryDao_Impl(this);
         }
         return this.searchHistoryDao;
      }
   }

   // Static accessors to the protected RoomDatabase state.
   @Override
   public final TrackerItemDao trackerItemDao() {
      if (this.trackerItemDao != null) {
         return this.trackerItemDao;
      }
      synchronized (this) {
         if (this.trackerItemDao == null) {
            this.trackerItemDao = new TrackerItemDao_Impl(this);
         }
         return this.trackerItemDao;
      }
   }

   @Override
   public final CheckDao checkDao() {
      if (this.checkDao != null) {
         return this.checkDao;
      }
      synchronized (this) {
         if (this.checkDao == null) {
            this.checkDao = new CheckDao_Impl(this);
         }
         return this.checkDao;
      }
   }

   @Override
   public final ActivityDao activityDao() {
      if (this.activityDao != null) {
         return this.activityDao;
      }
      synchronized (this) {
         if (this.activityDao == null) {
            this.activityDao = new ActivityDao_Impl(this);
         }
         return this.activityDao;
      }
   }

   @Override
   public final FoodDao foodDao() {
      if (this.foodDao != null) {
         return this.foodDao;
      }
      synchronized (this) {
         if (this.foodDao == null) {
            this.foodDao = new FoodDao_Impl(this);
         }
         return this.foodDao;
      }
   }

   @Override
   public final RecipeDao recipeDao() {
      if (this.recipeDao != null) {
         return this.recipeDao;
      }
      synchronized (this) {
         if (this.recipeDao == null) {
            this.recipeDao = new RecipeDao_Impl(this);
         }
         return this.recipeDao;
      }
   }

   @Override
   public final SpoonacularRecipeDao spoonacularRecipeDao() {
      if (this.spoonacularRecipeDao != null) {
         return this.spoonacularRecipeDao;
      }
      synchronized (this) {
         if (this.spoonacularRecipeDao == null) {
            this.spoonacularRecipeDao = new SpoonacularRecipeDao_Impl(this);
         }
         return this.spoonacularRecipeDao;
      }
   }

   @Override
   public final MealPlanDao mealPlanDao() {
      if (this.mealPlanDao != null) {
         return this.mealPlanDao;
      }
      synchronized (this) {
         if (this.mealPlanDao == null) {
            this.mealPlanDao = new MealPlanDao_Impl(this);
         }
         return this.mealPlanDao;
      }
   }

   @Override
   public final GroceryDao groceryDao() {
      if (this.groceryDao != null) {
         return this.groceryDao;
      }
      synchronized (this) {
         if (this.groceryDao == null) {
            this.groceryDao = new GroceryDao_Impl(this);
         }
         return this.groceryDao;
      }
   }

   @Override
   public final NotificationReadDao notificationReadDao() {
      if (this.notificationReadDao != null) {
         return this.notificationReadDao;
      }
      synchronized (this) {
         if (this.notificationReadDao == null) {
            // The object cached for this DAO is a GroceryItemInserter, which has to implement
            // NotificationReadDao for this assignment to compile; it is created and reused like
            // every other DAO.
            this.notificationReadDao = new GroceryItemInserter(this);
         }
         return this.notificationReadDao;
      }
   }

   /**
    * getCallbacks, getCallbackList and getRegisteredCallbacks all return the protected mCallbacks
    * list itself, not a copy, so a change made through any of them alters the callbacks
    * RoomDatabase runs on create and open.
    */
   public static List getCallbacks(ITrackBitesDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbackList(ITrackBitesDB_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Assigns the protected mDatabase field directly, so the given connection becomes the one
    * RoomDatabase's own methods use from then on.
    */
   public static void setDatabase(ITrackBitesDB_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
   }

   public static List getRegisteredCallbacks(ITrackBitesDB_Impl impl) {
      return impl.mCallbacks;
   }

   /** Lets the schema delegate start the invalidation tracker on a newly opened connection. */
   public static void initInvalidationTracker(ITrackBitesDB_Impl impl, SupportSQLiteDatabase database) {
      impl.internalInitInvalidationTracker(database);
   }
}
