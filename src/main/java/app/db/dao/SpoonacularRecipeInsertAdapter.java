/*
 * Writes SpoonacularRecipe objects into the `SpoonacularRecipe` table by filling the 40 positional
 * parameters of a prepared INSERT statement. Room's EntityInsertionAdapter asks createQuery for
 * the SQL text, compiles it against the database given to the constructor, then calls bind once
 * per entity before running the insert. The variant fixed at construction picks both the SQL
 * conflict clause and the bind branch, and both branches bind the same values in the same order.
 * The column list in createQuery and the parameter indexes in bind have to stay aligned, or values
 * land in the wrong columns.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.EnumConverters;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;

/**
 * Each instance serves a single conflict policy, so the owning DAO creates one per policy it
 * needs. The superclass is used raw, so bind receives a plain Object and casts it itself.
 */
public final class SpoonacularRecipeInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with REPLACE on conflict, any other value with IGNORE
    public final int variant;
    /**
     * The DAO that created this adapter; bind reads its __dbConverters field while binding the
     * mealType column.
     */
    public final SpoonacularRecipeDao_Impl owner;

    /**
     * The variant never changes after construction, so createQuery and bind always take matching
     * branches for the whole life of the adapter.
     */
    public SpoonacularRecipeInsertAdapter(SpoonacularRecipeDao_Impl spoonacularRecipeDao, ITrackBitesDB_Impl iTrackBitesDB_Impl, int i) {
        // The superclass needs the database so it can acquire the statement compiled from
        // createQuery.
        super(iTrackBitesDB_Impl);
        this.variant = i;
        this.owner = spoonacularRecipeDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0: {
                // Any object that is not a SpoonacularRecipe fails this cast with a
                // ClassCastException before anything is bound.
                SpoonacularRecipe spoonacularRecipe = (SpoonacularRecipe) obj;
                String id = spoonacularRecipe.id;
                // Nullable strings get an explicit branch, so a missing value is stored as SQL
                // NULL instead of null being passed to bindString.
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String itbId = spoonacularRecipe.itbId;
                if (itbId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, itbId);
                }
                String userId = spoonacularRecipe.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userId);
                }
                String name = spoonacularRecipe.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, name);
                }
                String logo = spoonacularRecipe.logo;
                if (logo == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, logo);
                }
                String image = spoonacularRecipe.image;
                if (image == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, image);
                }
                // Integer fields such as servings and the three time values widen to long, because
                // bindLong is the only integer binder the statement offers.
                supportSQLiteStatement.bindLong(7, spoonacularRecipe.servings);
                // Fractional values go through bindDouble and are stored as SQLite REAL, so a
                // price of 1.25 is kept as 1.25.
                supportSQLiteStatement.bindDouble(8, spoonacularRecipe.pricePerServing);
                supportSQLiteStatement.bindLong(9, spoonacularRecipe.prepTime);
                supportSQLiteStatement.bindLong(10, spoonacularRecipe.cookTime);
                supportSQLiteStatement.bindLong(11, spoonacularRecipe.totalTime);
                supportSQLiteStatement.bindDouble(12, spoonacularRecipe.averageRating);
                supportSQLiteStatement.bindDouble(13, spoonacularRecipe.userRating);
                // Each list column is stored as one string made by DbConverters.serializeList. A
                // null result is bound as SQL NULL, the same way the plain string fields are
                // handled.
                String cuisines = DbConverters.serializeList(spoonacularRecipe.cuisines);
                if (cuisines == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, cuisines);
                }
                String dishTypes = DbConverters.serializeList(spoonacularRecipe.dishTypes);
                if (dishTypes == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, dishTypes);
                }
                String diets = DbConverters.serializeList(spoonacularRecipe.diets);
                if (diets == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, diets);
                }
                String allergies = DbConverters.serializeList(spoonacularRecipe.allergies);
                if (allergies == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, allergies);
                }
                String direction = DbConverters.serializeList(spoonacularRecipe.direction);
                if (direction == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, direction);
                }
                // Ingredients use serializeKotlinList and have no null branch, so this column
                // always receives whatever string that converter returns.
                supportSQLiteStatement.bindString(19, DbConverters.serializeKotlinList(spoonacularRecipe.ingredients));
                // Columns 20 through 33 are all primitive doubles: the nutrition values, then the
                // five points values. They are bound without null checks because primitives cannot
                // be null.
                supportSQLiteStatement.bindDouble(20, spoonacularRecipe.calories);
                supportSQLiteStatement.bindDouble(21, spoonacularRecipe.protein);
                supportSQLiteStatement.bindDouble(22, spoonacularRecipe.totalFat);
                supportSQLiteStatement.bindDouble(23, spoonacularRecipe.carbs);
                supportSQLiteStatement.bindDouble(24, spoonacularRecipe.fiber);
                supportSQLiteStatement.bindDouble(25, spoonacularRecipe.sugar);
                supportSQLiteStatement.bindDouble(26, spoonacularRecipe.satFat);
                supportSQLiteStatement.bindDouble(27, spoonacularRecipe.cholesterol);
                supportSQLiteStatement.bindDouble(28, spoonacularRecipe.sodium);
                supportSQLiteStatement.bindDouble(29, spoonacularRecipe.classicPoints);
                supportSQLiteStatement.bindDouble(30, spoonacularRecipe.plusPoints);
                supportSQLiteStatement.bindDouble(31, spoonacularRecipe.smartPoints);
                supportSQLiteStatement.bindDouble(32, spoonacularRecipe.flexPoints);
                supportSQLiteStatement.bindDouble(33, spoonacularRecipe.freshPoints);
                // Booleans are stored as integers, with true bound as 1 and false as 0. For
                // example, a recipe marked deleted but not yet synced gets 1 in column 34 and 0 in
                // column 35.
                supportSQLiteStatement.bindLong(34, spoonacularRecipe.isDeleted ? 1L : 0L);
                supportSQLiteStatement.bindLong(35, spoonacularRecipe.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(36, spoonacularRecipe.isFavorite ? 1L : 0L);
                // The day value is bound as a long integer with no conversion.
                supportSQLiteStatement.bindLong(37, spoonacularRecipe.day);
                EnumConverters asciiEncoder = this.owner.__dbConverters;
                // The stored integer comes from the EnumConverters mapping. Changing that mapping
                // changes the meaning of rows that are already stored.
                supportSQLiteStatement.bindLong(38, EnumConverters.mealTypeToInt(spoonacularRecipe.mealType));
                // The source enum is turned into the integer for column 39 by
                // EnumConverters.ingredientSourceToInt, which follows the same stored-integer
                // scheme as mealType.
                supportSQLiteStatement.bindLong(39, EnumConverters.ingredientSourceToInt(spoonacularRecipe.source));
                // The amount is a boxed Double and may be null, so it is the only numeric column
                // that can hold SQL NULL. Both paths return here, which ends bind after index 40.
                Double amount = spoonacularRecipe.amount;
                if (amount == null) {
                    supportSQLiteStatement.bindNull(40);
                    return;
                } else {
                    supportSQLiteStatement.bindDouble(40, amount.doubleValue());
                    return;
                }
            }
            // This branch binds exactly what case 0 binds, because the two variants differ only in
            // their SQL conflict clause. Adding, removing or reordering a column means editing
            // both branches and both query strings in createQuery.
            default: {
                // The cast and the null handling repeat case 0 unchanged, so a
                // non-SpoonacularRecipe argument fails here in the same way.
                SpoonacularRecipe spoonacularRecipe = (SpoonacularRecipe) obj;
                String id = spoonacularRecipe.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String itbId = spoonacularRecipe.itbId;
                if (itbId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, itbId);
                }
                String userId = spoonacularRecipe.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userId);
                }
                String name = spoonacularRecipe.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, name);
                }
                String logo = spoonacularRecipe.logo;
                if (logo == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, logo);
                }
                String image = spoonacularRecipe.image;
                if (image == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, image);
                }
                supportSQLiteStatement.bindLong(7, spoonacularRecipe.servings);
                supportSQLiteStatement.bindDouble(8, spoonacularRecipe.pricePerServing);
                supportSQLiteStatement.bindLong(9, spoonacularRecipe.prepTime);
                supportSQLiteStatement.bindLong(10, spoonacularRecipe.cookTime);
                supportSQLiteStatement.bindLong(11, spoonacularRecipe.totalTime);
                supportSQLiteStatement.bindDouble(12, spoonacularRecipe.averageRating);
                supportSQLiteStatement.bindDouble(13, spoonacularRecipe.userRating);
                String cuisines = DbConverters.serializeList(spoonacularRecipe.cuisines);
                if (cuisines == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, cuisines);
                }
                String dishTypes = DbConverters.serializeList(spoonacularRecipe.dishTypes);
                if (dishTypes == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, dishTypes);
                }
                String diets = DbConverters.serializeList(spoonacularRecipe.diets);
                if (diets == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, diets);
                }
                String allergies = DbConverters.serializeList(spoonacularRecipe.allergies);
                if (allergies == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, allergies);
                }
                String direction = DbConverters.serializeList(spoonacularRecipe.direction);
                if (direction == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, direction);
                }
                // As in case 0, ingredients are bound without a null branch. Missing cuisines,
                // diets or other lists become SQL NULL, but this column always gets the
                // converter's string.
                supportSQLiteStatement.bindString(19, DbConverters.serializeKotlinList(spoonacularRecipe.ingredients));
                supportSQLiteStatement.bindDouble(20, spoonacularRecipe.calories);
                supportSQLiteStatement.bindDouble(21, spoonacularRecipe.protein);
                supportSQLiteStatement.bindDouble(22, spoonacularRecipe.totalFat);
                supportSQLiteStatement.bindDouble(23, spoonacularRecipe.carbs);
                supportSQLiteStatement.bindDouble(24, spoonacularRecipe.fiber);
                supportSQLiteStatement.bindDouble(25, spoonacularRecipe.sugar);
                supportSQLiteStatement.bindDouble(26, spoonacularRecipe.satFat);
                supportSQLiteStatement.bindDouble(27, spoonacularRecipe.cholesterol);
                supportSQLiteStatement.bindDouble(28, spoonacularRecipe.sodium);
                supportSQLiteStatement.bindDouble(29, spoonacularRecipe.classicPoints);
                supportSQLiteStatement.bindDouble(30, spoonacularRecipe.plusPoints);
                supportSQLiteStatement.bindDouble(31, spoonacularRecipe.smartPoints);
                supportSQLiteStatement.bindDouble(32, spoonacularRecipe.flexPoints);
                supportSQLiteStatement.bindDouble(33, spoonacularRecipe.freshPoints);
                supportSQLiteStatement.bindLong(34, spoonacularRecipe.isDeleted ? 1L : 0L);
                supportSQLiteStatement.bindLong(35, spoonacularRecipe.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(36, spoonacularRecipe.isFavorite ? 1L : 0L);
                supportSQLiteStatement.bindLong(37, spoonacularRecipe.day);
                // The converter instance is read from the owning DAO, just as in case 0, before
                // the enum columns are bound.
                EnumConverters asciiEncoder = this.owner.__dbConverters;
                supportSQLiteStatement.bindLong(38, EnumConverters.mealTypeToInt(spoonacularRecipe.mealType));
                supportSQLiteStatement.bindLong(39, EnumConverters.ingredientSourceToInt(spoonacularRecipe.source));
                // Amount is the final parameter here as well, so a recipe without an amount leaves
                // column 40 NULL under this policy too.
                Double amount = spoonacularRecipe.amount;
                if (amount == null) {
                    supportSQLiteStatement.bindNull(40);
                    return;
                } else {
                    supportSQLiteStatement.bindDouble(40, amount.doubleValue());
                    return;
                }
            }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR REPLACE, if the new row clashes with an existing row on a primary key or
                // unique constraint, SQLite deletes the existing row and inserts the new one.
                // Re-saving a recipe with the same id therefore overwrites every column, including
                // isFavorite and isSynced.
                return "INSERT OR REPLACE INTO `SpoonacularRecipe` (`id`,`itbId`,`userId`,`name`,`logo`,`image`,`servings`,`pricePerServing`,`prepTime`,`cookTime`,`totalTime`,`averageRating`,`userRating`,`cuisines`,`dishTypes`,`diets`,`allergies`,`direction`,`ingredients`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`isDeleted`,`isSynced`,`isFavorite`,`day`,`mealType`,`source`,`amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR IGNORE, a clashing insert is skipped without an error and the stored row
                // stays as it was. Saving a recipe whose id already exists changes nothing, so
                // this variant only adds rows that are new.
                return "INSERT OR IGNORE INTO `SpoonacularRecipe` (`id`,`itbId`,`userId`,`name`,`logo`,`image`,`servings`,`pricePerServing`,`prepTime`,`cookTime`,`totalTime`,`averageRating`,`userRating`,`cuisines`,`dishTypes`,`diets`,`allergies`,`direction`,`ingredients`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`isDeleted`,`isSynced`,`isFavorite`,`day`,`mealType`,`source`,`amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
