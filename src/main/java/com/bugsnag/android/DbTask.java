/*
 * Runs one database job, chosen by taskId, against the DAO object in target, with the job's input
 * in argument. Read tasks run a query through DBUtil.query, look up each column by name, map the
 * rows into entity objects and close the cursor in a finally block. Write tasks wrap an insert
 * adapter or a shared delete statement in a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction, so a thrown exception rolls the write back.
 * Task 14 releases its own query object, while finalize releases the query objects used by tasks
 * 8, 11 and 12.
 */
package com.bugsnag.android;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import app.db.converters.EnumConverters;

import app.db.dao.ActivityDao;
import app.db.dao.ActivityDao_Impl;
import app.db.dao.CheckDao;
import app.db.dao.CheckDao_Impl;
import app.db.dao.FoodDao;
import app.db.dao.FoodDao_Impl;
import app.db.dao.GlobalActionDao;
import app.db.dao.GlobalActionDao_Impl;
import app.db.dao.GroceryDao_Impl;
import app.db.dao.GroceryItemInserter;
import app.db.dao.ProgressDao;
import app.db.dao.ProgressDao_Impl;
import app.db.dao.RecipeDao;
import app.db.dao.RecipeDao_Impl;
import app.db.dao.SpoonacularRecipeDao_Impl;
import app.db.dao.SubscriptionDao;
import app.db.dao.SubscriptionDao_Impl;
import app.db.dao.SyncDataDao;
import app.db.dao.SyncDataDao_Impl;
import app.db.dao.TrackerItemDao;
import app.db.dao.TrackerItemDao_Impl;
import app.db.dao.UserDao;
import app.db.dao.UserDao_Impl;


import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.SyncData;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.user.QuabetroCare;
import com.evdanor.itb.common.db.convert.IngredientFoodListConverter;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Runs one of several background tasks, selected by {@code taskId}, on a target object with one argument.
 */
public final class DbTask implements Callable {

    /**
     * Selects the branch in both call and finalize. Ids 0 to 2 throw, and ids 3 to 17 each have
     * their own branch. Any other value, including a negative one, falls to the default user
     * insert.
     */
    public final int taskId;

    /**
     * The DAO object the branch works on. Its runtime class must match the cast the chosen branch
     * makes, for example GroceryDao_Impl for 7 or GroceryItemInserter for 8, or call throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Input for the branch: a String that may be null for 7, and a RoomSQLiteQuery for 8, 11, 12
     * and 14. The batch inserts take a List, tasks 13, 15 and 17 take one entity, and the default
     * takes a User array.
     */
    public final Object argument;

    /**
     * Stores the three values as given with no checks, so a wrong type or id only shows up when
     * call or finalize runs.
     */
    public DbTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Dispatches on taskId and returns the branch's result. That is null for 7 and the default,
     * Unit.INSTANCE for inserts 3 to 6, 9, 10 and 13 to 17, a List for 8 and 14, and a single
     * entity for 11 and 12.
     */
    @Override
    public final Object call() {
        // Declared once above the switch because cases 11, 12 and 14 all assign it, and a switch
        // body is a single scope in which the name could be declared only once.
        RoomSQLiteQuery roomSQLiteQuery;
        boolean isPro;
        switch (this.taskId) {
            case 7:
                // The delete statement is shared by the DAO. acquire borrows it, and the outer
                // finally always hands it back with release, even when the delete throws, so later
                // calls can reuse it.
                SharedSQLiteStatement sharedSQLiteStatement = ((GroceryDao_Impl) this.target).deleteStatement;
                final RoomDatabase roomDatabase = ((GroceryDao_Impl) this.target).database;
                final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                // Placeholder 1 is always bound to 0 and placeholder 2 to the argument. A null
                // argument is bound as SQL NULL instead of being passed to bindString.
                statement.bindLong(1, 0);
                if (((String) this.argument) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) this.argument);
                }
                try {
                    // setTransactionSuccessful is reached only if executeUpdateDelete returns
                    // normally. If the delete throws, the inner finally ends the transaction
                    // without that mark, which rolls the change back.
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // The finally blocks still run after this return: the transaction ends
                        // first, then the statement is released.
                        return null;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(statement);
                }
            case 8:
                // The query arrives in argument and is not released in this branch. finalize
                // releases it for this task id. The false argument asks DBUtil not to copy the
                // cursor, and null passes no cancellation signal.
                Cursor notificationCursor = DBUtil.query(((GroceryItemInserter) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // The column index is resolved by name once, before the loop. A result without
                    // a notificationId column throws here, before any row is read.
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(notificationCursor, "notificationId");
                    // Sized to the row count. An empty result gives an empty list, never null.
                    ArrayList notifications = new ArrayList(notificationCursor.getCount());
                    while (notificationCursor.moveToNext()) {
                        String notificationId = null;
                        // A NULL column gives a null id instead of failing. Every row adds one
                        // entity, so duplicate ids are kept.
                        if (!notificationCursor.isNull(columnIndexOrThrow2)) {
                            notificationId = notificationCursor.getString(columnIndexOrThrow2);
                        }
                        notifications.add(new NotificationReadEntity(notificationId));
                    }
                    return notifications;
                } finally {
                    // Closes the cursor whether the mapping finishes or throws.
                    notificationCursor.close();
                }
            case 11:
                ITrackBitesDB_Impl recipeDb = ((SpoonacularRecipeDao_Impl) this.target).__db;
                roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                // Runs the caller's query against the DAO's database. As with task 8, the query
                // object is released by finalize, not by this branch.
                Cursor recipeCursor = DBUtil.query(recipeDb, roomSQLiteQuery, false, null);
                SpoonacularRecipe spoonacularRecipe = null;
                try {
                    // All forty column indexes are looked up by name before any row is read. The
                    // column order of the query therefore does not matter, but every listed column
                    // must be present or the lookup throws.
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "itbId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "userId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "logo");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "image");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "servings");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "pricePerServing");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "prepTime");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "cookTime");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "totalTime");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "averageRating");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "userRating");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "cuisines");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "dishTypes");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "diets");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "allergies");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "direction");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "ingredients");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "calories");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "protein");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "totalFat");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "carbs");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "fiber");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "sugar");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "satFat");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "cholesterol");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "sodium");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "classicPoints");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "plusPoints");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "smartPoints");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "flexPoints");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "freshPoints");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "isDeleted");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "isSynced");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "isFavorite");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "day");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "mealType");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "source");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(recipeCursor, "amount");
                    // Only the first row is mapped and any later rows are ignored. With no row,
                    // spoonacularRecipe stays null and the exception below is thrown.
                    if (recipeCursor.moveToFirst()) {
                        SpoonacularRecipe recipeRow = new SpoonacularRecipe();
                        // Each text column is copied only when it is not NULL; otherwise the field
                        // is set to null explicitly.
                        if (recipeCursor.isNull(columnIndexOrThrow3)) {
                            recipeRow.id = null;
                        } else {
                            recipeRow.id = recipeCursor.getString(columnIndexOrThrow3);
                        }
                        if (recipeCursor.isNull(columnIndexOrThrow4)) {
                            recipeRow.itbId = null;
                        } else {
                            recipeRow.itbId = recipeCursor.getString(columnIndexOrThrow4);
                        }
                        if (recipeCursor.isNull(columnIndexOrThrow5)) {
                            recipeRow.userId = null;
                        } else {
                            recipeRow.userId = recipeCursor.getString(columnIndexOrThrow5);
                        }
                        if (recipeCursor.isNull(columnIndexOrThrow6)) {
                            recipeRow.name = null;
                        } else {
                            recipeRow.name = recipeCursor.getString(columnIndexOrThrow6);
                        }
                        if (recipeCursor.isNull(columnIndexOrThrow7)) {
                            recipeRow.logo = null;
                        } else {
                            recipeRow.logo = recipeCursor.getString(columnIndexOrThrow7);
                        }
                        if (recipeCursor.isNull(columnIndexOrThrow8)) {
                            recipeRow.image = null;
                        } else {
                            recipeRow.image = recipeCursor.getString(columnIndexOrThrow8);
                        }
                        // Numeric columns are read directly into the entity's fields with no NULL
                        // check.
                        recipeRow.servings = recipeCursor.getInt(columnIndexOrThrow9);
                        recipeRow.pricePerServing = recipeCursor.getDouble(columnIndexOrThrow10);
                        recipeRow.prepTime = recipeCursor.getInt(columnIndexOrThrow11);
                        recipeRow.cookTime = recipeCursor.getInt(columnIndexOrThrow12);
                        recipeRow.totalTime = recipeCursor.getInt(columnIndexOrThrow13);
                        recipeRow.averageRating = recipeCursor.getDouble(columnIndexOrThrow14);
                        recipeRow.userRating = recipeCursor.getDouble(columnIndexOrThrow15);
                        // Five list columns hold JSON text. The raw string, or null when the
                        // column is NULL, is passed to DbConverters.parseJsonStringList.
                        recipeRow.cuisines = DbConverters.parseJsonStringList(recipeCursor.isNull(columnIndexOrThrow16) ? null : recipeCursor.getString(columnIndexOrThrow16));
                        recipeRow.dishTypes = DbConverters.parseJsonStringList(recipeCursor.isNull(columnIndexOrThrow17) ? null : recipeCursor.getString(columnIndexOrThrow17));
                        recipeRow.diets = DbConverters.parseJsonStringList(recipeCursor.isNull(columnIndexOrThrow18) ? null : recipeCursor.getString(columnIndexOrThrow18));
                        recipeRow.allergies = DbConverters.parseJsonStringList(recipeCursor.isNull(columnIndexOrThrow19) ? null : recipeCursor.getString(columnIndexOrThrow19));
                        recipeRow.direction = DbConverters.parseJsonStringList(recipeCursor.isNull(columnIndexOrThrow20) ? null : recipeCursor.getString(columnIndexOrThrow20));
                        // Ingredients are parsed by a new Gson instance, using the list type
                        // supplied by IngredientFoodListConverter. Gson returns null when the
                        // string is null.
                        recipeRow.ingredients = new Gson().fromJson(recipeCursor.isNull(columnIndexOrThrow21) ? null : recipeCursor.getString(columnIndexOrThrow21), new IngredientFoodListConverter().getType());
                        recipeRow.calories = recipeCursor.getDouble(columnIndexOrThrow22);
                        recipeRow.protein = recipeCursor.getDouble(columnIndexOrThrow23);
                        recipeRow.totalFat = recipeCursor.getDouble(columnIndexOrThrow24);
                        recipeRow.carbs = recipeCursor.getDouble(columnIndexOrThrow25);
                        recipeRow.fiber = recipeCursor.getDouble(columnIndexOrThrow26);
                        recipeRow.sugar = recipeCursor.getDouble(columnIndexOrThrow27);
                        recipeRow.satFat = recipeCursor.getDouble(columnIndexOrThrow28);
                        recipeRow.cholesterol = recipeCursor.getDouble(columnIndexOrThrow29);
                        recipeRow.sodium = recipeCursor.getDouble(columnIndexOrThrow30);
                        recipeRow.classicPoints = recipeCursor.getDouble(columnIndexOrThrow31);
                        recipeRow.plusPoints = recipeCursor.getDouble(columnIndexOrThrow32);
                        recipeRow.smartPoints = recipeCursor.getDouble(columnIndexOrThrow33);
                        recipeRow.flexPoints = recipeCursor.getDouble(columnIndexOrThrow34);
                        recipeRow.freshPoints = recipeCursor.getDouble(columnIndexOrThrow35);
                        // Flags are stored as integers. Any nonzero value, for example 2, reads as
                        // true, and 0 reads as false.
                        recipeRow.isDeleted = recipeCursor.getInt(columnIndexOrThrow36) != 0;
                        recipeRow.isSynced = recipeCursor.getInt(columnIndexOrThrow37) != 0;
                        recipeRow.isFavorite = recipeCursor.getInt(columnIndexOrThrow38) != 0;
                        recipeRow.day = recipeCursor.getInt(columnIndexOrThrow39);
                        // Meal type and source are stored as integer codes and turned back into
                        // enum values by EnumConverters.
                        recipeRow.mealType = EnumConverters.intToMealType(recipeCursor.getInt(columnIndexOrThrow40));
                        recipeRow.source = EnumConverters.intToIngredientSource(recipeCursor.getInt(columnIndexOrThrow41));
                        // amount is the only numeric column here that is checked for NULL, so a
                        // NULL column leaves the field null.
                        if (recipeCursor.isNull(columnIndexOrThrow42)) {
                            recipeRow.amount = null;
                        } else {
                            recipeRow.amount = recipeCursor.getDouble(columnIndexOrThrow42);
                        }
                        spoonacularRecipe = recipeRow;
                    }
                    // Returns the mapped row. An empty result instead throws
                    // EmptyResultSetException, whose message includes the query's SQL; the finally
                    // block closes the cursor in both cases.
                    if (spoonacularRecipe != null) {
                        return spoonacularRecipe;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                } finally {
                    recipeCursor.close();
                }
            // Inserts a whole list through the activity DAO's insert adapter inside one
            // transaction. If insert throws, setTransactionSuccessful is skipped, and
            // endTransaction in the finally block rolls back every row of the batch.
            case 3:
                ((ActivityDao_Impl) this.target).database.beginTransaction();
                try {
                    ((ActivityDao_Impl) this.target).insertAdapter.insert((List) this.argument);
                    ((ActivityDao_Impl) this.target).database.setTransactionSuccessful();
                    // Unit.INSTANCE is the branch's result. The finally block still ends the
                    // transaction before call returns.
                    return Unit.INSTANCE;
                } finally {
                    ((ActivityDao_Impl) this.target).database.endTransaction();
                }
            // Same transactional list insert, using the check DAO's adapter.
            case 4:
                ((CheckDao_Impl) this.target).database.beginTransaction();
                try {
                    ((CheckDao_Impl) this.target).insertAdapter.insert((List) this.argument);
                    ((CheckDao_Impl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((CheckDao_Impl) this.target).database.endTransaction();
                }
            // Same transactional list insert, using the progress DAO, whose fields are named db
            // and insertionAdapter.
            case 9:
                ((ProgressDao_Impl) this.target).db.beginTransaction();
                try {
                    ((ProgressDao_Impl) this.target).insertionAdapter.insert((List) this.argument);
                    ((ProgressDao_Impl) this.target).db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((ProgressDao_Impl) this.target).db.endTransaction();
                }
            // Same transactional list insert, using the recipe DAO.
            case 10:
                ((RecipeDao_Impl) this.target).database.beginTransaction();
                try {
                    ((RecipeDao_Impl) this.target).insertAdapter.insert((List) this.argument);
                    ((RecipeDao_Impl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((RecipeDao_Impl) this.target).database.endTransaction();
                }
            // Same transactional list insert, using the food DAO's food insert adapter.
            case 5:
                ((FoodDao_Impl) this.target).database.beginTransaction();
                try {
                    ((FoodDao_Impl) this.target).__insertAdapterOfFood.insert((List) this.argument);
                    ((FoodDao_Impl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((FoodDao_Impl) this.target).database.endTransaction();
                }
            // Same transactional list insert, using the global action DAO.
            case 6:
                ((GlobalActionDao_Impl) this.target).database.beginTransaction();
                try {
                    ((GlobalActionDao_Impl) this.target).__insertAdapterOfGlobalAction.insert((List) this.argument);
                    ((GlobalActionDao_Impl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((GlobalActionDao_Impl) this.target).database.endTransaction();
                }
            case 12:
                // Reads one subscription row. The DAO's __db field is cast to ITrackBitesDB_Impl,
                // so this branch needs that database class.
                ITrackBitesDB_Impl subscriptionDb = (ITrackBitesDB_Impl) ((SubscriptionDao_Impl) this.target).__db;
                roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor subscriptionCursor = DBUtil.query(subscriptionDb, roomSQLiteQuery, false, null);
                try {
                    // Columns are resolved by name before reading. A missing column throws before
                    // any row is mapped.
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "userId");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "feature");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "subscriptionExpirationDate");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "subscriptionStartDate");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "needRestore");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "pro");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(subscriptionCursor, "quabetroCare");
                    Subscription subscription = null;
                    // Only the first row is mapped. With no row, subscription stays null and the
                    // exception below is thrown.
                    if (subscriptionCursor.moveToFirst()) {
                        Subscription subscriptionRow = new Subscription();
                        // userId is set through its setter and feature is assigned directly. Both
                        // turn a NULL column into null.
                        subscriptionRow.setUserId(subscriptionCursor.isNull(columnIndexOrThrow43) ? null : subscriptionCursor.getString(columnIndexOrThrow43));
                        if (subscriptionCursor.isNull(columnIndexOrThrow44)) {
                            subscriptionRow.feature = null;
                        } else {
                            subscriptionRow.feature = subscriptionCursor.getString(columnIndexOrThrow44);
                        }
                        // Both dates are stored as epoch milliseconds in long columns and wrapped
                        // in Joda DateTime, with no NULL check.
                        subscriptionRow.subscriptionExpirationDate = new DateTime(subscriptionCursor.getLong(columnIndexOrThrow45));
                        subscriptionRow.subscriptionStartDate = new DateTime(subscriptionCursor.getLong(columnIndexOrThrow46));
                        // needRestore and pro are stored as integers. Any nonzero value reads as
                        // true, for example 1 gives true and 0 gives false.
                        subscriptionRow.needRestore = subscriptionCursor.getInt(columnIndexOrThrow47) != 0;
                        if (subscriptionCursor.getInt(columnIndexOrThrow48) != 0) {
                            isPro = true;
                        } else {
                            isPro = false;
                        }
                        subscriptionRow.pro = isPro;
                        // When the column is NULL, quabetroCareValue is null and the subscription
                        // gets a null quabetroCare.
                        String quabetroCareValue = subscriptionCursor.isNull(columnIndexOrThrow49) ? null : subscriptionCursor.getString(columnIndexOrThrow49);
                        QuabetroCare quabetroCare = null;
                        if (quabetroCareValue != null) {
                            // stored as "<value>,<boolean>"
                            List parts = StringsKt.split(quabetroCareValue, new String[]{","}, false, 0);
                            // The split uses limit 0, which keeps every piece. Part 0 becomes the
                            // value and part 1 goes through Boolean.parseBoolean, which ignores
                            // case. For example, "plan,TRUE" gives ("plan", true) and "plan,yes"
                            // gives ("plan", false). Pieces after the second are ignored. The text
                            // must contain a comma, or get(1) throws.
                            quabetroCare = new QuabetroCare((String) parts.get(0), Boolean.parseBoolean((String) parts.get(1)));
                        }
                        subscriptionRow.quabetroCare = quabetroCare;
                        subscription = subscriptionRow;
                    }
                    if (subscription != null) {
                        return subscription;
                    }
                    // As in task 11, an empty result throws with the query's SQL, and finalize
                    // releases the query object.
                    throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                } finally {
                    subscriptionCursor.close();
                }
            // Inserts a single Subscription instead of a list, inside its own transaction.
            case 13:
                ((SubscriptionDao_Impl) this.target).__db.beginTransaction();
                try {
                    ((SubscriptionDao_Impl) this.target).__insertionAdapterOfSubscription.insert((Subscription) this.argument);
                    ((SubscriptionDao_Impl) this.target).__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((SubscriptionDao_Impl) this.target).__db.endTransaction();
                }
            // Inserts a single SyncData inside a transaction, committed only if insert returns
            // normally.
            case 15:
                ((SyncDataDao_Impl) this.target).__db.beginTransaction();
                try {
                    ((SyncDataDao_Impl) this.target).__insertionAdapterOfSyncData.insert((SyncData) this.argument);
                    ((SyncDataDao_Impl) this.target).__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((SyncDataDao_Impl) this.target).__db.endTransaction();
                }
            // Tasks 16 and 17 share the tracker DAO's insertion adapter. Task 16 passes a List and
            // task 17 passes one TrackerItem.
            case 16:
                ((TrackerItemDao_Impl) this.target).db.beginTransaction();
                try {
                    ((TrackerItemDao_Impl) this.target).insertionAdapter.insert((List) this.argument);
                    ((TrackerItemDao_Impl) this.target).db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((TrackerItemDao_Impl) this.target).db.endTransaction();
                }
            case 17:
                ((TrackerItemDao_Impl) this.target).db.beginTransaction();
                try {
                    ((TrackerItemDao_Impl) this.target).insertionAdapter.insert((TrackerItem) this.argument);
                    ((TrackerItemDao_Impl) this.target).db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((TrackerItemDao_Impl) this.target).db.endTransaction();
                }
            case 14:
                RoomDatabase syncDb = ((SyncDataDao_Impl) this.target).__db;
                roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                // Reads every sync row into a list. Unlike tasks 8, 11 and 12, this branch
                // releases its own query object.
                Cursor syncDataCursor = DBUtil.query(syncDb, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(syncDataCursor, "userId");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(syncDataCursor, "tableName");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(syncDataCursor, "currentPage");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(syncDataCursor, "lastPage");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(syncDataCursor, "lastSyncTimestamp");
                    // Sized to the row count. No rows give an empty list.
                    ArrayList syncDataList = new ArrayList(syncDataCursor.getCount());
                    while (syncDataCursor.moveToNext()) {
                        // userId and tableName keep NULL as null. The page numbers and the
                        // timestamp are read as primitives with no NULL check.
                        String userId = syncDataCursor.isNull(columnIndexOrThrow50) ? null : syncDataCursor.getString(columnIndexOrThrow50);
                        String tableName = syncDataCursor.isNull(columnIndexOrThrow51) ? null : syncDataCursor.getString(columnIndexOrThrow51);
                        int currentPage = syncDataCursor.getInt(columnIndexOrThrow52);
                        int lastPage = syncDataCursor.getInt(columnIndexOrThrow53);
                        long lastSyncTimestamp = syncDataCursor.getLong(columnIndexOrThrow54);
                        syncDataList.add(new SyncData(userId, tableName, currentPage, lastPage, lastSyncTimestamp));
                    }
                    return syncDataList;
                } finally {
                    // The cursor is closed first and the query released after it, on success or
                    // failure. finalize does not release anything for task 14.
                    syncDataCursor.close();
                    roomSQLiteQuery.release();
                }
            // Ids 0, 1 and 2 have no branch here and throw IllegalStateException naming the id.
            case 0:
            case 1:
            case 2:
                throw new IllegalStateException("No DbTask body for task " + this.taskId + " (DbTaskRest.java)");
            // Every other id, 18 and up or negative, inserts the User array through the user DAO
            // inside a transaction and returns null.
            default:
                ((UserDao_Impl) this.target).database.beginTransaction();
                try {
                    ((UserDao_Impl) this.target).insertionAdapter.insert((User[]) this.argument);
                    ((UserDao_Impl) this.target).database.setTransactionSuccessful();
                    return null;
                } finally {
                    ((UserDao_Impl) this.target).database.endTransaction();
                }
        }
    }

    /**
     * Releases the RoomSQLiteQuery held in argument for tasks 8, 11 and 12, since their call
     * branches do not release it. Every other id defers to Object's finalize. This runs only when
     * the garbage collector finalizes the task, so the release happens at that time, not when call
     * returns.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.taskId) {
            case 8:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 11:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 12:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
