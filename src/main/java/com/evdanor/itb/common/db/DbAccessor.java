package com.evdanor.itb.common.db;

import app.db.dao.ActivityDao;
import app.db.dao.CheckDao;
import dao.FoodDao;
import app.db.dao.GlobalActionDao;
import app.db.dao.ProgressDao;
import app.db.dao.RecipeDao;
import app.db.dao.TrackerItemDao;

/**
 * DbAccessor is a thin pass-through to the database's DAO getters. The database field must be set
 * before any call, or it throws NullPointerException.
 */
public final class DbAccessor {
   public ITrackBitesDB database;

   public final FoodDao foodDao() {
      return this.database.getFoodDao();
   }

   public final ProgressDao progressDao() {
      return this.database.getProgressDao();
   }

   public final ActivityDao activityDao() {
      return this.database.getActivityDao();
   }

   public final GlobalActionDao globalActionDao() {
      return this.database.getGlobalActionDao();
   }

   public final RecipeDao recipeDao() {
      return this.database.getRecipeDao();
   }

   public final CheckDao checkDao() {
      return this.database.getCheckDao();
   }

   public final TrackerItemDao trackerItemDao() {
      return this.database.getTrackerItemDao();
   }
}
