/*
 * Writes SpoonacularRecipe entities through a Room insertion adapter, wrapping each batch in one
 * transaction so that either every recipe in a call is written or none is. Both insert methods use
 * the adapter built with id 0.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;

import java.util.List;

public final class SpoonacularRecipeDao_Impl implements SpoonacularRecipeDao {
    public final ITrackBitesDB_Impl __db;
    public final EnumConverters __dbConverters = EnumConverters.INSTANCE;
    public final SpoonacularRecipeInsertAdapter __insertionAdapterOfSpoonacularRecipe;
    public final SpoonacularRecipeInsertAdapter __insertionAdapterOfSpoonacularRecipe_1;

    public SpoonacularRecipeDao_Impl(ITrackBitesDB_Impl db) {
        this.__db = db;
        this.__insertionAdapterOfSpoonacularRecipe = new SpoonacularRecipeInsertAdapter(this, db, 0);
        this.__insertionAdapterOfSpoonacularRecipe_1 = new SpoonacularRecipeInsertAdapter(this, db, 1);
        new MultiEntityWriter(this, db, 4);
    }

    @Override
    public final void insertList(List list) {
        RoomDatabase database = this.__db;
        // Room throws here if the calling thread already holds a suspending transaction, before
        // this blocking one is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfSpoonacularRecipe.insert(list);
            // Marked successful only after every recipe is inserted; if insert throws,
            // endTransaction rolls back the whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertArray(SpoonacularRecipe... array) {
        SpoonacularRecipe[] recipes = array;
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The varargs array goes to the adapter in one call, so the single transaction covers
            // every recipe passed.
            __insertionAdapterOfSpoonacularRecipe.insert(recipes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
