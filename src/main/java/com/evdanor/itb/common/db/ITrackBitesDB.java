/*
 * Defines the Room database by listing its entity tables and the converter classes Room applies to
 * column types. It pairs each listed DAO type with an abstract accessor that the Room
 * implementation supplies. Because it extends UserDatabase, code typed against that base class
 * works with this database too. The name and version constants give other code the values the
 * database is opened with.
 */
package com.evdanor.itb.common.db;

import androidx.room.Database;
import androidx.room.TypeConverters;

import app.db.converters.EnumConverters;
import app.db.dao.ActivityDao;
import app.db.dao.CheckDao;
import app.db.dao.FoodDao;
import app.db.dao.GlobalActionDao;
import app.db.dao.ProgressDao;
import app.db.dao.MealPlanDao;
import app.db.dao.GroceryDao;
import app.db.dao.NotificationReadDao;
import app.db.dao.RecipeDao;
import app.db.dao.SearchHistoryDao;
import app.db.dao.SpoonacularRecipeDao;
import app.db.dao.SubscriptionDao;
import app.db.dao.SyncDataDao;
import app.db.dao.TrackerItemDao;
import app.db.dao.UserDao;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SearchHistory;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.SyncData;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;

/**
 * The app's Room database, schema version 35 (see ITrackBitesDBSchemaDelegate for the tables).
 * There is no annotation processor in this build: ITrackBitesDB_Impl and the DAO bodies
 * (app.db.dao.*_Impl) are the checked-in generated code, so the annotations here only document.
 *
 * Auto-migrations cover 28→31 and 33→34 (SchemaMigration); MigrationHelper has the manual steps.
 * DAOs are reached through the {@code xxxDao()} methods.
 */
@Database(entities = {User.class, Subscription.class, Progress.class, SyncData.class, GlobalAction.class,
        SearchHistory.class, TrackerItem.class, Checks.class, Activity.class, Food.class, Recipe.class,
        SpoonacularRecipe.class}, version = 35, exportSchema = false)
@TypeConverters({DbConverters.class, EnumConverters.class})
public abstract class ITrackBitesDB extends UserDatabase {
    // Room uses this string as the database file name, so changing it opens a separate empty file
    // and leaves existing data behind.
    public static final String DATABASE_NAME = "itrackbites_database";
    // Holds the same value as the annotation's version in a separate literal, so a schema change
    // has to raise both; Room compares the annotation's version with the one stored in the file to
    // decide whether migrations run.
    public static final int VERSION = 35;

    // Overrides the declaration in UserDatabase, so callers that hold only the base type get the
    // same UserDao.
    @Override
    public abstract UserDao userDao();

    public abstract SubscriptionDao subscriptionDao();

    public abstract ProgressDao progressDao();

    public abstract SyncDataDao syncDataDao();

    public abstract GlobalActionDao globalActionDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract TrackerItemDao trackerItemDao();

    public abstract CheckDao checkDao();

    public abstract ActivityDao activityDao();

    public abstract FoodDao foodDao();

    public abstract RecipeDao recipeDao();

    public abstract SpoonacularRecipeDao spoonacularRecipeDao();

    public abstract MealPlanDao mealPlanDao();

    public abstract GroceryDao groceryDao();

    public abstract NotificationReadDao notificationReadDao();
}
