/*
 * Binds entity fields into one precompiled UPDATE or DELETE statement, chosen by kind, for five
 * tables. Room compiles the SQL from createQuery once and calls bind for each entity, so for every
 * kind the placeholder order in bind must match the column order in that SQL text exactly. Each
 * UPDATE sets every column, including the key, and then binds the key again for its WHERE clause.
 * The MealPlanItem DELETE matches on all five of its columns. Every branch except kind 2 casts
 * owner to a specific DAO type, so kind and owner must be paired correctly when the writer is
 * constructed.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.entities.MealPlanItem;

/**
 * Update/delete adapter shared by several DAOs; {@code kind} selects the entity
 * (0 Checks, 1 Food, 2 MealPlanItem delete, 3 Recipe, otherwise SpoonacularRecipe).
 */
public final class MultiEntityWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction. bind and createQuery both switch on it, and any value other than 0 to
     * 3 takes the SpoonacularRecipe branch in both.
     */
    public final int kind;
    /**
     * Typed as Object and cast per kind in bind; kind 2 never reads it.
     */
    public final Object owner;

    /**
     * The database goes to Room's shared-statement base class, which compiles createQuery's SQL
     * and reuses the statement. That is why bind sets every placeholder on each call.
     */
    public MultiEntityWriter(Object owner, ITrackBitesDB_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.kind) {
            case 0: {
                // The 14 SET values take indexes 1 to 14, and the id is bound again at 15 for the
                // WHERE clause.
                Checks checks = (Checks) entity;
                String id = checks.id;
                // bindString does not accept null, so each nullable text column branches to
                // bindNull instead.
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String userId = checks.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                // trackerDate is stored as epoch milliseconds through the same converter
                // CheckDao_Impl uses for its range bounds, so stored values and query bounds
                // compare on one scale.
                supportSQLiteStatement.bindLong(3, com.evdanor.itb.common.db.convert.DbConverters.dateTimeToMillis(checks.trackerDate));
                supportSQLiteStatement.bindLong(4, checks.water);
                supportSQLiteStatement.bindLong(5, checks.fruits);
                supportSQLiteStatement.bindLong(6, checks.dairy);
                supportSQLiteStatement.bindLong(7, checks.leanProtein);
                supportSQLiteStatement.bindLong(8, checks.oil);
                supportSQLiteStatement.bindLong(9, checks.wholeGrain);
                supportSQLiteStatement.bindLong(10, checks.multivitamins);
                supportSQLiteStatement.bindLong(11, com.evdanor.itb.common.db.convert.DbConverters.dateTimeToMillis(checks.dateCreated));
                // Booleans are stored as 1 or 0. findUnsyncedChecks relies on this with its
                // "isSynced = 0" filter.
                supportSQLiteStatement.bindLong(12, checks.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, checks.waterTrackGoal);
                EnumConverters asciiEncoder = ((CheckDao_Impl) this.owner).converters;
                // The unit enum is stored as its integer code from EnumConverters, so reads must
                // use the matching reverse mapping.
                supportSQLiteStatement.bindLong(14, EnumConverters.waterTrackUnitToInt(checks.waterTrackUnit));
                // The WHERE id. If it is null, "id = NULL" matches nothing and the update changes
                // no row.
                String whereId = checks.id;
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(15);
                    break;
                } else {
                    supportSQLiteStatement.bindString(15, whereId);
                    break;
                }
            }
            case 1: {
                // The 43 SET values take indexes 1 to 43, and the id is bound again at 44 for the
                // WHERE clause.
                Food food = (Food) entity;
                String id = food.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String sourceId = food.sourceId;
                if (sourceId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, sourceId);
                }
                String name = food.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, name);
                }
                String nutritionId = food.nutritionId;
                if (nutritionId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, nutritionId);
                }
                // The nutrition values from calories to servingQuantity are primitive doubles, so
                // they are always bound and never NULL.
                supportSQLiteStatement.bindDouble(5, food.calories);
                supportSQLiteStatement.bindDouble(6, food.protein);
                supportSQLiteStatement.bindDouble(7, food.totalFat);
                supportSQLiteStatement.bindDouble(8, food.carbs);
                supportSQLiteStatement.bindDouble(9, food.fiber);
                supportSQLiteStatement.bindDouble(10, food.sugar);
                supportSQLiteStatement.bindDouble(11, food.satFat);
                supportSQLiteStatement.bindDouble(12, food.cholesterol);
                supportSQLiteStatement.bindDouble(13, food.sodium);
                supportSQLiteStatement.bindDouble(14, food.servingQuantity);
                // The points fields are boxed Doubles, so a missing value is stored as NULL, not
                // 0, and readers can tell "unknown" from zero.
                Double bites = food.bites;
                if (bites == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, bites.doubleValue());
                }
                Double classicPoints = food.classicPoints;
                if (classicPoints == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindDouble(16, classicPoints.doubleValue());
                }
                Double plusPoints = food.plusPoints;
                if (plusPoints == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindDouble(17, plusPoints.doubleValue());
                }
                Double smartPoints = food.smartPoints;
                if (smartPoints == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindDouble(18, smartPoints.doubleValue());
                }
                Double flexPoints = food.flexPoints;
                if (flexPoints == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindDouble(19, flexPoints.doubleValue());
                }
                Double freshPoints = food.freshPoints;
                if (freshPoints == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindDouble(20, freshPoints.doubleValue());
                }
                supportSQLiteStatement.bindLong(21, food.filling ? 1L : 0L);
                // foodType here and sourceType at index 28 are stored as integer codes from
                // DbConverters, not from EnumConverters like source and mealType below.
                supportSQLiteStatement.bindLong(22, com.evdanor.itb.common.db.convert.DbConverters.getFoodEntryTypeValue(food.foodType));
                String servingSize = food.servingSize;
                if (servingSize == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, servingSize);
                }
                Double servingWeightGrams = food.servingWeightGrams;
                if (servingWeightGrams == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindDouble(24, servingWeightGrams.doubleValue());
                }
                String logo = food.logo;
                if (logo == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, logo);
                }
                String description = food.description;
                if (description == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, description);
                }
                // isFavorite and the six flags at indexes 32 to 37 are all stored as 1 or 0.
                supportSQLiteStatement.bindLong(27, food.isFavorite ? 1L : 0L);
                supportSQLiteStatement.bindLong(28, com.evdanor.itb.common.db.convert.DbConverters.getFoodSourceValue(food.sourceType));
                String servingsJson = food.servingsJson;
                if (servingsJson == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, servingsJson);
                }
                String userId = food.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, userId);
                }
                String brand = food.brand;
                if (brand == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, brand);
                }
                supportSQLiteStatement.bindLong(32, food.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(33, food.isVerified ? 1L : 0L);
                supportSQLiteStatement.bindLong(34, food.isDeleted ? 1L : 0L);
                supportSQLiteStatement.bindLong(35, food.isZero ? 1L : 0L);
                supportSQLiteStatement.bindLong(36, food.userEdited ? 1L : 0L);
                supportSQLiteStatement.bindLong(37, food.isManualPoints ? 1L : 0L);
                String brandName = food.brandName;
                if (brandName == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, brandName);
                }
                String categoryId = food.categoryId;
                if (categoryId == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, categoryId);
                }
                EnumConverters asciiEncoder = ((FoodDao_Impl) this.owner).converters;
                // In this table source comes before mealType (40, 41). The SpoonacularRecipe
                // branch uses the opposite order, and each order follows its own SQL text.
                supportSQLiteStatement.bindLong(40, EnumConverters.ingredientSourceToInt(food.source));
                supportSQLiteStatement.bindLong(41, EnumConverters.mealTypeToInt(food.mealType));
                // day is a primitive, so it is bound directly with no null branch.
                supportSQLiteStatement.bindLong(42, food.day);
                String partnerId = food.partnerId;
                if (partnerId == null) {
                    supportSQLiteStatement.bindNull(43);
                } else {
                    supportSQLiteStatement.bindString(43, partnerId);
                }
                // The WHERE id at 44. A null id updates no row.
                String whereId = food.id;
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(44);
                    break;
                } else {
                    supportSQLiteStatement.bindString(44, whereId);
                    break;
                }
            }
            case 2: {
                // There is no SET part. All five columns form the match, so a row is deleted only
                // when every value equals, including the integer meal code.
                MealPlanItem mealPlanItem = (MealPlanItem) entity;
                // A null mealPlanId or itemId binds NULL, which never equals, so nothing is
                // deleted.
                if (mealPlanItem.getMealPlanId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, mealPlanItem.getMealPlanId());
                }
                if (mealPlanItem.getItemId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mealPlanItem.getItemId());
                }
                supportSQLiteStatement.bindLong(3, mealPlanItem.getItemType());
                supportSQLiteStatement.bindLong(4, mealPlanItem.getDay());
                EnumConverters asciiEncoder = EnumConverters.INSTANCE;
                // meal uses the same mealTypeToInt mapping as the Food and SpoonacularRecipe
                // branches, so meal codes are the same across these tables.
                supportSQLiteStatement.bindLong(5, EnumConverters.mealTypeToInt(mealPlanItem.getMeal()));
                break;
            }
            case 3: {
                // The 25 SET values take indexes 1 to 25. The WHERE clause needs both id (26) and
                // ownerId (27) to match.
                Recipe recipe = (Recipe) entity;
                String id = recipe.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                String userId = recipe.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                String ownerId = recipe.ownerId;
                if (ownerId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, ownerId);
                }
                // The four flags are stored as 1 or 0.
                supportSQLiteStatement.bindLong(4, recipe.isDeleted ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, recipe.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, recipe.isFavorite ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, recipe.userCollection ? 1L : 0L);
                String logo = recipe.logo;
                if (logo == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, logo);
                }
                supportSQLiteStatement.bindDouble(9, recipe.averageRating);
                String name = recipe.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, name);
                }
                // servings, mealType and day (20), and meal (21) are bound as raw ints here, while
                // the other branches convert their mealType through EnumConverters.
                supportSQLiteStatement.bindLong(11, recipe.servings);
                supportSQLiteStatement.bindLong(12, recipe.mealType);
                supportSQLiteStatement.bindLong(13, recipe.userRating);
                supportSQLiteStatement.bindLong(14, recipe.difficulty);
                supportSQLiteStatement.bindLong(15, recipe.prepTime);
                supportSQLiteStatement.bindLong(16, recipe.cookTime);
                String description = recipe.description;
                if (description == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, description);
                }
                String note = recipe.note;
                if (note == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, note);
                }
                Double bites = recipe.bites;
                if (bites == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindDouble(19, bites.doubleValue());
                }
                supportSQLiteStatement.bindLong(20, recipe.day);
                supportSQLiteStatement.bindLong(21, recipe.meal);
                // The direction list is stored as one serialized string. A null result from the
                // converter is stored as NULL.
                String direction = com.evdanor.itb.common.db.convert.DbConverters.serializeList(recipe.direction);
                if (direction == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, direction);
                }
                // This column is bound with no null branch, so toJsonIngredients must return a
                // non-null string or the bind throws.
                supportSQLiteStatement.bindString(23, com.evdanor.itb.common.db.convert.IngredientConverters.toJsonIngredients(recipe.ingredients));
                EnumConverters asciiEncoder = ((RecipeDao_Impl) this.owner).converters;
                supportSQLiteStatement.bindLong(24, EnumConverters.ingredientSourceToInt(recipe.source));
                // amount is a boxed Double, so a missing amount is stored as NULL.
                Double amount = recipe.amount;
                if (amount == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindDouble(25, amount.doubleValue());
                }
                String whereId = recipe.id;
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, whereId);
                }
                // A null ownerId makes the second WHERE condition false, so no row is updated even
                // when the id matches.
                String whereOwnerId = recipe.ownerId;
                if (whereOwnerId == null) {
                    supportSQLiteStatement.bindNull(27);
                    break;
                } else {
                    supportSQLiteStatement.bindString(27, whereOwnerId);
                    break;
                }
            }
            default: {
                // The 40 SET values take indexes 1 to 40, and the id is bound again at 41 for the
                // WHERE clause.
                SpoonacularRecipe spoonacularRecipe = (SpoonacularRecipe) entity;
                String id = spoonacularRecipe.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                // itbId is its own column, separate from the id that the WHERE clause matches.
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
                // servings, pricePerServing and the three time fields are primitives and are bound
                // directly.
                supportSQLiteStatement.bindLong(7, spoonacularRecipe.servings);
                supportSQLiteStatement.bindDouble(8, spoonacularRecipe.pricePerServing);
                supportSQLiteStatement.bindLong(9, spoonacularRecipe.prepTime);
                supportSQLiteStatement.bindLong(10, spoonacularRecipe.cookTime);
                supportSQLiteStatement.bindLong(11, spoonacularRecipe.totalTime);
                supportSQLiteStatement.bindDouble(12, spoonacularRecipe.averageRating);
                supportSQLiteStatement.bindDouble(13, spoonacularRecipe.userRating);
                // cuisines, dishTypes, diets, allergies and direction are each stored as a
                // serialized string, with NULL when the converter returns null.
                String cuisines = com.evdanor.itb.common.db.convert.DbConverters.serializeList(spoonacularRecipe.cuisines);
                if (cuisines == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, cuisines);
                }
                String dishTypes = com.evdanor.itb.common.db.convert.DbConverters.serializeList(spoonacularRecipe.dishTypes);
                if (dishTypes == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, dishTypes);
                }
                String diets = com.evdanor.itb.common.db.convert.DbConverters.serializeList(spoonacularRecipe.diets);
                if (diets == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, diets);
                }
                String allergies = com.evdanor.itb.common.db.convert.DbConverters.serializeList(spoonacularRecipe.allergies);
                if (allergies == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, allergies);
                }
                String direction = com.evdanor.itb.common.db.convert.DbConverters.serializeList(spoonacularRecipe.direction);
                if (direction == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, direction);
                }
                // This column uses serializeKotlinList and has no null branch, so that converter
                // must return a non-null string.
                supportSQLiteStatement.bindString(19, com.evdanor.itb.common.db.convert.DbConverters.serializeKotlinList(spoonacularRecipe.ingredients));
                // Unlike Food, the nutrition and points values here are primitive doubles, so they
                // are never stored as NULL.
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
                // These three flags are stored as 1 or 0.
                supportSQLiteStatement.bindLong(34, spoonacularRecipe.isDeleted ? 1L : 0L);
                supportSQLiteStatement.bindLong(35, spoonacularRecipe.isSynced ? 1L : 0L);
                supportSQLiteStatement.bindLong(36, spoonacularRecipe.isFavorite ? 1L : 0L);
                supportSQLiteStatement.bindLong(37, spoonacularRecipe.day);
                EnumConverters asciiEncoder = ((SpoonacularRecipeDao_Impl) this.owner).__dbConverters;
                // mealType (38) comes before source (39), which matches this table's SQL column
                // order.
                supportSQLiteStatement.bindLong(38, EnumConverters.mealTypeToInt(spoonacularRecipe.mealType));
                supportSQLiteStatement.bindLong(39, EnumConverters.ingredientSourceToInt(spoonacularRecipe.source));
                // amount is nullable, so a missing amount is stored as NULL.
                Double amount = spoonacularRecipe.amount;
                if (amount == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindDouble(40, amount.doubleValue());
                }
                // The WHERE id at 41. A null id updates no row.
                String whereId = spoonacularRecipe.id;
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(41);
                    break;
                } else {
                    supportSQLiteStatement.bindString(41, whereId);
                    break;
                }
            }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT: a constraint violation undoes this statement's changes and raises an
                // error, while earlier statements in the same transaction stay in place.
                return "UPDATE OR ABORT `Checks` SET `id` = ?,`userId` = ?,`trackerDate` = ?,`water` = ?,`fruits` = ?,`dairy` = ?,`leanProtein` = ?,`oil` = ?,`wholeGrain` = ?,`multivitamins` = ?,`dateCreated` = ?,`isSynced` = ?,`waterTrackGoal` = ?,`waterTrackUnit` = ? WHERE `id` = ?";
            case 1:
                // Setting id to itself keeps the key unchanged, since the same id is bound in the
                // WHERE clause.
                return "UPDATE OR ABORT `Food` SET `id` = ?,`sourceId` = ?,`name` = ?,`nutritionId` = ?,`calories` = ?,`protein` = ?,`totalFat` = ?,`carbs` = ?,`fiber` = ?,`sugar` = ?,`satFat` = ?,`cholesterol` = ?,`sodium` = ?,`servingQuantity` = ?,`bites` = ?,`classicPoints` = ?,`plusPoints` = ?,`smartPoints` = ?,`flexPoints` = ?,`freshPoints` = ?,`filling` = ?,`foodType` = ?,`servingSize` = ?,`servingWeightGrams` = ?,`logo` = ?,`description` = ?,`isFavorite` = ?,`sourceType` = ?,`servingsJson` = ?,`userId` = ?,`brand` = ?,`isSynced` = ?,`isVerified` = ?,`isDeleted` = ?,`isZero` = ?,`userEdited` = ?,`isManualPoints` = ?,`brandName` = ?,`categoryId` = ?,`source` = ?,`mealType` = ?,`day` = ?,`partnerId` = ? WHERE `id` = ?";
            case 2:
                // Plain equality on every column, so NULL values never match.
                return "DELETE FROM `MealPlanItem` WHERE `mealPlanId` = ? AND `itemId` = ? AND `itemType` = ? AND `day` = ? AND `meal` = ?";
            case 3:
                // The key is the id and ownerId pair, so both must equal the stored values for a
                // row to be updated.
                return "UPDATE OR ABORT `Recipe` SET `id` = ?,`userId` = ?,`ownerId` = ?,`isDeleted` = ?,`isSynced` = ?,`isFavorite` = ?,`userCollection` = ?,`logo` = ?,`averageRating` = ?,`name` = ?,`servings` = ?,`mealType` = ?,`userRating` = ?,`difficulty` = ?,`prepTime` = ?,`cookTime` = ?,`description` = ?,`note` = ?,`bites` = ?,`day` = ?,`meal` = ?,`direction` = ?,`ingredients` = ?,`source` = ?,`amount` = ? WHERE `id` = ? AND `ownerId` = ?";
            default:
                // This is the SQL for every kind outside 0 to 3, paired with the default branch of
                // bind.
                return "UPDATE OR ABORT `SpoonacularRecipe` SET `id` = ?,`itbId` = ?,`userId` = ?,`name` = ?,`logo` = ?,`image` = ?,`servings` = ?,`pricePerServing` = ?,`prepTime` = ?,`cookTime` = ?,`totalTime` = ?,`averageRating` = ?,`userRating` = ?,`cuisines` = ?,`dishTypes` = ?,`diets` = ?,`allergies` = ?,`direction` = ?,`ingredients` = ?,`calories` = ?,`protein` = ?,`totalFat` = ?,`carbs` = ?,`fiber` = ?,`sugar` = ?,`satFat` = ?,`cholesterol` = ?,`sodium` = ?,`classicPoints` = ?,`plusPoints` = ?,`smartPoints` = ?,`flexPoints` = ?,`freshPoints` = ?,`isDeleted` = ?,`isSynced` = ?,`isFavorite` = ?,`day` = ?,`mealType` = ?,`source` = ?,`amount` = ? WHERE `id` = ?";
        }
    }
}
