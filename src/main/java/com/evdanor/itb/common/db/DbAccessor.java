/*
 * Forwards each of its thirteen DAO getters to the ITrackBitesDB in the database field. The field
 * is read again on every call and nothing is cached, so reassigning it redirects every later call.
 * DbHolder creates the shared instance and fills the field.
 */
package com.evdanor.itb.common.db;

import app.db.dao.ActivityDao;
import app.db.dao.CheckDao;
import app.db.dao.FoodDao;
import app.db.dao.GlobalActionDao;
import app.db.dao.ProgressDao;
import app.db.dao.MealPlanDao;
import app.db.dao.GroceryDao;
import app.db.dao.NotificationReadDao;
import app.db.dao.RecipeDao;
import app.db.dao.SubscriptionDao;
import app.db.dao.SyncDataDao;
import app.db.dao.TrackerItemDao;
import app.db.dao.UserDao;

/**
 * DbAccessor is a thin pass-through to the database's DAOs. The database field must be set
 * before any call, or it throws NullPointerException.
 */
public final class DbAccessor {
   /**
    * Public and non-final, so it can be reassigned after construction; every getter below
    * dereferences it directly.
    */
   public ITrackBitesDB database;

   /**
    * When the database is an ITrackBitesDB_Impl, each DAO is created on its first request and the
    * same object is returned after that.
    */
   public final UserDao userDao() {
      return this.database.userDao();
   }

   public final SubscriptionDao subscriptionDao() {
      return this.database.subscriptionDao();
   }

   public final ProgressDao progressDao() {
      return this.database.progressDao();
   }

   public final SyncDataDao syncDataDao() {
      return this.database.syncDataDao();
   }

   public final GlobalActionDao globalActionDao() {
      return this.database.globalActionDao();
   }

   public final TrackerItemDao trackerItemDao() {
      return this.database.trackerItemDao();
   }

   public final CheckDao checkDao() {
      return this.database.checkDao();
   }

   public final ActivityDao activityDao() {
      return this.database.activityDao();
   }

   public final FoodDao foodDao() {
      return this.database.foodDao();
   }

   public final RecipeDao recipeDao() {
      return this.database.recipeDao();
   }

   public final MealPlanDao mealPlanDao() {
      return this.database.mealPlanDao();
   }

   public final GroceryDao groceryDao() {
      return this.database.groceryDao();
   }

   public final NotificationReadDao notificationReadDao() {
      return this.database.notificationReadDao();
   }
}
