package com.evdanor.itb.common.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.db.converters.AsciiEncoder;
import app.db.dao.ActivityDao;
import app.db.dao.CheckDao;
import dao.FoodDao;
import app.db.dao.GlobalActionDao;
import app.db.dao.GroceryDao;
import dao.MealPlanDao;
import app.db.dao.GroceryItemInserter;
import app.db.dao.ProgressDao;
import app.db.dao.RecipeDao;
import app.db.dao.SearchHistoryDao;
import app.db.dao.SpoonacularRecipeDao;
import app.db.dao.SubscriptionDao;
import app.db.dao.SyncDataDao;
import app.db.dao.TrackerItemDao;
import app.db.dao.UserDao;

import columns.ColumnSpec;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SearchHistory;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.SyncData;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.GroceryListItem;
import com.evdanor.itb.common.entities.MealPlan;
import com.evdanor.itb.common.entities.MealPlanItem;

import io.reactivex.exceptions.b_2;

/**
 * Each listed entity is a table at schema version 35. Auto-migrations cover only 28→31 and 33→34.
 * Steps 31→32, 32→33 and 34→35 need a Migration or fallback set when the database is built, or
 * Room refuses to open older files. Changing an entity needs a version bump and a migration. Each
 * auto-migration needs exported schemas for both of its versions.
 */
@Database(
        entities = {
                User.class,
                Checks.class,
                GlobalAction.class,
                Progress.class,
                TrackerItem.class,
                Food.class,
                Activity.class,
                Recipe.class,
                SpoonacularRecipe.class,
                SearchHistory.class,
                Subscription.class,
                MealPlan.class,
                GroceryListItem.class,
                NotificationReadEntity.class,
                MealPlanItem.class,
                SyncData.class
        },
        version = 35,
        autoMigrations = {
                @AutoMigration(
                        from = 28,
                        to = 29),
                @AutoMigration(
                        from = 29,
                        to = 30),
                @AutoMigration(
                        from = 30,
                        to = 31),
                @AutoMigration(
                        from = 33,
                        to = 34)
        }
)
@TypeConverters({DbConverters.class, ColumnSpec.class, AsciiEncoder.class, ColumnSpec.class, b_2.class })
public abstract class ITrackBitesDB extends RoomDatabase {
    // Room generates each DAO from the getter's return type, and the method name plays no part.
    // For example, getCheckDao yields a TrackerItemDao and getChecksDao a CheckDao. Renaming a
    // getter changes only callers, while changing a return type changes which DAO they receive.
    public abstract FoodDao getFoodDao();

    public abstract UserDao getUserDao();

    public abstract GlobalActionDao getGlobalActionDao();

    public abstract ProgressDao getProgressDao();

    public abstract TrackerItemDao getCheckDao();

    public abstract SyncDataDao getSyncDao();

    public abstract ActivityDao getDietDao();

    public abstract RecipeDao getRecipeDao();

    public abstract SpoonacularRecipeDao getSearchHistoryDao();

    public abstract SearchHistoryDao getGroceryDao();

    public abstract MealPlanDao getMealPlanDao();

    public abstract GroceryDao getTrackerDao();

    public abstract SubscriptionDao getSubscriptionDao();

    public abstract GroceryItemInserter getNotificationDao();

    public abstract CheckDao getChecksDao();
}
