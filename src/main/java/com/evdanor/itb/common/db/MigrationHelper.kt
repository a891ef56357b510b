/*
 * Holds the hand-written Room steps that upgrade the app's SQLite database one version at a time,
 * each a Migration whose migrate runs fixed SQL against the open database. Most steps add columns
 * or create tables. SQLite cannot change a column's type, nullability or default in place, so for
 * those changes a step builds a copy of the table, fills it from the old one, drops the old one
 * and renames the copy. Room picks and chains steps by their start and end versions, so each step
 * works on the shape the step before it left. The ALL array at the end gathers the steps for the
 * database builder.
 */
package com.evdanor.itb.common.db

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evdanor.itb.common.db.enums.FoodSource

object MigrationHelper {
    /**
     * Log tag used only by the 25 to 26 step, when it falls back after a constraint error.
     */
    private const val TAG = "MigrationHelper"

    /**
     * JvmField makes each step a plain static field, so Java code reads
     * MigrationHelper.migration1To2 directly, without a getter or INSTANCE.
     */
    @JvmField
    val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which
            // is why every NOT NULL column added in this file has a DEFAULT; each existing User
            // row gets 0 here.
            database.execSQL("ALTER TABLE User ADD COLUMN isCoach INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration2To3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The primary key is the pair (id, ownerId), so one recipe id can appear once per
            // owner. The foreign key to User uses NO ACTION, so deleting a user does not cascade
            // to its recipes.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Recipe` (`id` TEXT NOT NULL, `userId` TEXT, `ownerId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `userCollection` INTEGER NOT NULL, `logo` TEXT, `averageRating` REAL NOT NULL, `name` TEXT, `servings` INTEGER NOT NULL, `mealType` INTEGER NOT NULL, `userRating` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `prepTime` INTEGER NOT NULL, `cookTime` INTEGER NOT NULL, `description` TEXT, `note` TEXT, `direction` TEXT, `ingredients` TEXT, PRIMARY KEY(`id`, `ownerId`), FOREIGN KEY(`ownerId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // There is no IF NOT EXISTS here, so this statement throws if the index is already
            // present, even though the table creation above tolerates an existing table.
            database.execSQL("CREATE  INDEX `index_Recipe_ownerId` ON `Recipe` (`ownerId`)")
            database.execSQL("ALTER TABLE TrackerItem ADD COLUMN servingSize TEXT")
            // SQLite matches the type name Text without regard to case, so the column gets TEXT
            // affinity; existing users get NULL.
            database.execSQL("ALTER TABLE User ADD COLUMN reminder Text")
            database.execSQL("ALTER TABLE Food ADD COLUMN isManualPoints INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration3To4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN isShowWeightProgress INTEGER NOT NULL DEFAULT 0")
            // Unlike the column above, stepTracking is nullable: existing rows get 0, but later
            // rows may store NULL.
            database.execSQL("ALTER TABLE User ADD COLUMN stepTracking INTEGER DEFAULT 0")
        }
    }

    @JvmField
    val migration4To5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN phone Text")
        }
    }

    @JvmField
    val migration5To6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // There is no default, so every existing user gets NULL in this column.
            database.execSQL("ALTER TABLE User ADD COLUMN subscriptionExpirationDate INTEGER")
        }
    }

    @JvmField
    val migration6To7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This table is keyed on id alone, unlike Recipe. userId is nullable yet references
            // User; SQLite's foreign key check passes a NULL child value, so rows without a user
            // are accepted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SpoonacularRecipe` (`id` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `logo` TEXT, `servings` INTEGER NOT NULL, `pricePerServing` REAL NOT NULL, `prepTime` INTEGER NOT NULL, `cookTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `userRating` REAL NOT NULL, `cuisines` TEXT, `dishTypes` TEXT, `diets` TEXT, `direction` TEXT, `ingredients` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `classicPoints` REAL NOT NULL, `plusPoints` REAL NOT NULL, `smartPoints` REAL NOT NULL, `flexPoints` REAL NOT NULL, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Index on the foreign-key column; without IF NOT EXISTS it throws if an index of that
            // name already exists.
            database.execSQL("CREATE  INDEX `index_SpoonacularRecipe_userId` ON `SpoonacularRecipe` (`userId`)")
            // The key is (id, userId), so the same entry id can exist once for each user.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` TEXT NOT NULL, `name` TEXT, `updatedDate` INTEGER, `type` INTEGER, `userId` TEXT NOT NULL, `logo` TEXT, `recipeId` TEXT, PRIMARY KEY(`id`, `userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            database.execSQL("CREATE  INDEX `index_SearchHistory_userId` ON `SearchHistory` (`userId`)")
        }
    }

    @JvmField
    val migration7To8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // userId is the whole primary key, so each user has at most one Subscription row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`userId` TEXT NOT NULL, `subscriptionExpirationDate` INTEGER, `feature` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        }
    }

    @JvmField
    val migration8To9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN checkList INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration9To10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable with default 0, so existing subscriptions read 0 rather than NULL after the
            // upgrade; existing recipes in the next table get NULL allergies.
            database.execSQL("ALTER TABLE Subscription ADD COLUMN subscriptionStartDate INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE SpoonacularRecipe ADD COLUMN allergies TEXT")
        }
    }

    @JvmField
    val migration10To11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing Subscription rows get needRestore 1 and pro 0 from these defaults.
            database.execSQL("ALTER TABLE Subscription ADD COLUMN needRestore INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE Subscription ADD COLUMN pro INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration11To12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN isSmartSearch INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration12To13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN isCcpaOptOut INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration13To14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // day defaults to -1 for existing foods here and for existing recipes two lines down,
            // while both mealType columns stay NULL.
            database.execSQL("ALTER TABLE Food ADD COLUMN day INTEGER NOT NULL DEFAULT -1")
            database.execSQL("ALTER TABLE Food ADD COLUMN mealType INTEGER")
            database.execSQL("ALTER TABLE SpoonacularRecipe ADD COLUMN image TEXT")
            database.execSQL("ALTER TABLE SpoonacularRecipe ADD COLUMN day INTEGER NOT NULL DEFAULT -1")
            database.execSQL("ALTER TABLE SpoonacularRecipe ADD COLUMN mealType INTEGER")
            // amount is TEXT at this version; the next step changes it to REAL by rebuilding the
            // table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroceryListItem` (`mealPlanId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` TEXT NOT NULL, `unit` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `aisle` TEXT NOT NULL, PRIMARY KEY(`mealPlanId`, `ingredientId`))")
        }
    }

    @JvmField
    val migration14To15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // MealPlan is keyed by id only; startDate is its one nullable column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MealPlan` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `plan` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `days` INTEGER NOT NULL, `discussionsCount` INTEGER NOT NULL, `usersCount` INTEGER NOT NULL, `startDate` INTEGER, PRIMARY KEY(`id`))")

            // Data migration for GroceryListItem
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroceryListItem_new` (`mealPlanId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `aisle` TEXT NOT NULL, PRIMARY KEY(`mealPlanId`, `ingredientId`))")
            // REAL affinity on amount converts text that reads as a number, so '1.5' is stored as
            // 1.5, while text such as 'a pinch' stays TEXT inside the REAL column.
            database.execSQL("INSERT INTO `GroceryListItem_new` (mealPlanId, ingredientId, name, amount, unit, isChecked, aisle) SELECT mealPlanId, ingredientId, name, amount, unit, isChecked, aisle FROM GroceryListItem")
            // Dropping a table also drops its indexes and triggers, and the rows are gone unless
            // the copy above has already finished, so the order of these statements matters.
            database.execSQL("DROP TABLE `GroceryListItem`")
            // After the rename the new table carries the old name, so code that addresses
            // GroceryListItem keeps working.
            database.execSQL("ALTER TABLE `GroceryListItem_new` RENAME TO `GroceryListItem`")
        }
    }

    @JvmField
    val migration15To16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // servings and itbId are nullable with no default, so existing rows get NULL.
            database.execSQL("ALTER TABLE MealPlan ADD COLUMN servings REAL")
            database.execSQL("ALTER TABLE SpoonacularRecipe ADD COLUMN itbId TEXT")
            database.execSQL("ALTER TABLE Recipe ADD COLUMN day INTEGER NOT NULL DEFAULT -1")
            // Existing recipes take day -1 and meal 4 from these defaults.
            database.execSQL("ALTER TABLE Recipe ADD COLUMN meal INTEGER NOT NULL DEFAULT 4")
            // These join tables are keyed on every column. One food can therefore sit in the same
            // plan on several days or meals, but not twice in the same slot; the same holds for
            // recipes in the next two tables.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MealPlanWithFood` (`mealPlanId` TEXT NOT NULL, `foodId` TEXT NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, PRIMARY KEY(`mealPlanId`, `foodId`, `day`, `meal`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `MealPlanWithRecipe` (`mealPlanId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, PRIMARY KEY(`mealPlanId`, `recipeId`, `day`, `meal`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `MealPlanWithCustomRecipe` (`mealPlanId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, PRIMARY KEY(`mealPlanId`, `recipeId`, `day`, `meal`))")
        }
    }

    @JvmField
    val migration16To17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MealPlan ADD COLUMN tags TEXT")
        }
    }

    @JvmField
    val migration17To18: Migration = object : Migration(17, 18) {
        // The only change from the 14 to 15 shape is that aisle loses NOT NULL. SELECT * copies by
        // position, so the column order here must stay identical to the old table's.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 1. Create new table called GroceryListItem2
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroceryListItem2` (`mealPlanId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `aisle` TEXT, PRIMARY KEY(`mealPlanId`, `ingredientId`));")
            // 2. Copy rows from old to new table
            database.execSQL("INSERT INTO `GroceryListItem2` SELECT * FROM `GroceryListItem`;")
            // 3. Drop old table
            database.execSQL("DROP TABLE `GroceryListItem`;")
            // 4. Rename new table to old name
            database.execSQL("ALTER TABLE `GroceryListItem2` RENAME TO `GroceryListItem`;")
        }
    }

    @JvmField
    val migration18To19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable with DEFAULT NULL, so existing recipes have no bites value.
            database.execSQL("ALTER TABLE `Recipe` ADD COLUMN bites REAL DEFAULT NULL")
        }
    }

    @JvmField
    val migration19To20: Migration = object : Migration(19, 20) {
        // Same four-step rebuild as 17 to 18, now letting amount and unit hold NULL as well; the
        // positional SELECT * again needs the column order to match.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 1. Create new table called GroceryListItem2
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroceryListItem2` (`mealPlanId` TEXT NOT NULL, `ingredientId` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL, `unit` TEXT, `isChecked` INTEGER NOT NULL, `aisle` TEXT, PRIMARY KEY(`mealPlanId`, `ingredientId`));")
            // 2. Copy rows from old to new table
            database.execSQL("INSERT INTO `GroceryListItem2` SELECT * FROM `GroceryListItem`;")
            // 3. Drop old table
            database.execSQL("DROP TABLE `GroceryListItem`;")
            // 4. Rename new table to old name
            database.execSQL("ALTER TABLE `GroceryListItem2` RENAME TO `GroceryListItem`;")
        }
    }

    @JvmField
    val migration20To21: Migration = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The table stores nothing but a unique id per row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationReadEntity` (`notificationId` TEXT NOT NULL, PRIMARY KEY(`notificationId`));")
        }
    }

    @JvmField
    val migration21To22: Migration = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // run only groups the inserts, and all of them must finish before the old join tables
            // are dropped below. Foods are split by sourceType: a plan entry whose food has the
            // CUSTOM value becomes itemType 3, and any other non-null value becomes itemType 1. A
            // food whose sourceType is NULL passes neither filter, and the inner join skips any
            // entry whose foodId has no Food row, so neither kind of entry is copied.
            run {
                // itemType is part of the key, so a food and a recipe with the same id in one slot
                // stay two rows. Every copied entry gets unit servings and quantity 1.0. The
                // double-quoted servings is read by SQLite as that text only when no column of
                // that name is in scope, as in the two recipe inserts, whose source tables are
                // shown above.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MealPlanItem` (`mealPlanId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `mealPlanServingUnit` TEXT NOT NULL, `mealPlanServingQuantity` REAL NOT NULL, PRIMARY KEY(`mealPlanId`, `itemId`, `itemType`, `day`, `meal`));")
                // item type 0 - custom recipe 1 - food 2 - recipe 3 - custom food
                // custom foods
                database.execSQL("INSERT  INTO MealPlanItem SELECT mealPlanId, foodId as itemId,  itemType, MealPlanWithFood.day as day, MealPlanWithFood.meal as meal, mealPlanServingUnit, mealPlanServingQuantity FROM (SELECT Food.*, 3 as itemType, \"servings\" as `mealPlanServingUnit`, 1.0 as `mealPlanServingQuantity` FROM Food WHERE sourceType = ${FoodSource.CUSTOM.typeValue()}) as CustomFoods JOIN MealPlanWithFood ON CustomFoods.id = MealPlanWithFood.foodId;")
                // non custom foods
                database.execSQL("INSERT  INTO MealPlanItem SELECT mealPlanId, foodId as itemId,  itemType, MealPlanWithFood.day as day, MealPlanWithFood.meal as meal, mealPlanServingUnit, mealPlanServingQuantity FROM (SELECT Food.*, 1 as itemType, \"servings\" as `mealPlanServingUnit`, 1.0 as `mealPlanServingQuantity` FROM Food WHERE sourceType != ${FoodSource.CUSTOM.typeValue()}) as NonCustomFoods JOIN MealPlanWithFood ON NonCustomFoods.id = MealPlanWithFood.foodId;")
                // recipes
                database.execSQL("INSERT INTO `MealPlanItem` SELECT mealPlanId, recipeId as itemId, 2 as itemType, day, meal, \"servings\" as `mealPlanServingUnit`, 1.0 as `mealPlanServingQuantity` FROM `MealPlanWithRecipe`;")
                // custom recipes
                database.execSQL("INSERT INTO `MealPlanItem` SELECT mealPlanId, recipeId as itemId, 0 as itemType, day, meal, \"servings\" as `mealPlanServingUnit`, 1.0 as `mealPlanServingQuantity` FROM `MealPlanWithCustomRecipe`;")
            }
            // These are dropped without IF EXISTS, so the step fails unless all three tables from
            // 15 to 16 are present.
            database.execSQL("DROP TABLE `MealPlanWithFood`;")
            database.execSQL("DROP TABLE `MealPlanWithRecipe`;")
            database.execSQL("DROP TABLE `MealPlanWithCustomRecipe`;")
        }
    }

    @JvmField
    val migration22To23: Migration = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing foods get NULL bites, and in the next step NULL categoryId.
            database.execSQL("ALTER TABLE `Food` ADD COLUMN bites REAL DEFAULT NULL")
        }
    }

    @JvmField
    val migration23To24: Migration = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `Food` ADD COLUMN categoryId TEXT DEFAULT NULL")
        }
    }

    @JvmField
    val migration24To25: Migration = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // There is no IF EXISTS, so this throws when the database has no DataMigration table;
            // every version-24 database must have one.
            database.execSQL("DROP TABLE `DataMigration`;")
        }
    }

    @JvmField
    val migration25To26: Migration = object : Migration(25, 26) {
        // Called only after the first copy in migrate fails on a constraint. A version-25 Food
        // table has no servingWeightGrams yet, because migrate adds it only at its end, so the
        // first query normally throws SQLiteException and control reaches the second block.
        private fun checkFoodData(database: SupportSQLiteDatabase) {
            // Reports foods that already have servingWeightGrams; if that column is missing,
            // reports and fills in foods whose day is null.
            try {
                // SQLite compiles the query when it is issued, so an unknown column throws here,
                // before any row is read.
                val cursor1 = database.query("SELECT id, servingWeightGrams FROM Food")

                // use closes the cursor after counting. Any row at all is logged as an error, and
                // this path changes no data.
                if (cursor1.use { it.count } > 0) {
                    val e = IllegalStateException("User has foods with ServingWeightGrams in DB v25.")
                    Log.e(TAG, "Migration 25_26", e)
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()

                try {
                    // Counts only rows whose day is NULL; when there are none, nothing is updated.
                    val cursor2 = database.query("SELECT id, day FROM Food WHERE day IS NULL")
                    if (cursor2.use { it.count } > 0) {
                        val e = IllegalStateException("User has foods with day == null in DB v25.")
                        Log.e(TAG, "Migration 25_26", e)
                        Log.i(TAG, "Inserting values into rows with day == null")

                        // Give rows without a day a default value
                        database.execSQL("UPDATE Food SET day = 0 WHERE day IS NULL")
                    }
                } catch (e: SQLiteException) {
                    // A failure here is printed and swallowed, so migrate goes on to retry the
                    // copy even if NULL days remain.
                    e.printStackTrace()
                }
            }
        }

        // Rebuilds Food so that day is NOT NULL DEFAULT 0 and isFavorite and isManualPoints have
        // defaults, then adds servingWeightGrams. Example: a single food with day NULL fails the
        // NOT NULL check in the first INSERT. The catch then runs checkFoodData, which sets that
        // day to 0, and the second INSERT succeeds.
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Food2` (`id` TEXT NOT NULL, `sourceId` TEXT, `name` TEXT, `nutritionId` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `servingQuantity` REAL NOT NULL, `bites` REAL, `classicPoints` REAL, `plusPoints` REAL, `smartPoints` REAL, `flexPoints` REAL, `filling` INTEGER NOT NULL, `foodType` INTEGER, `servingSize` TEXT, `logo` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `sourceType` INTEGER, `servingsJson` TEXT, `userId` TEXT, `brand` TEXT, `isSynced` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `userEdited` INTEGER NOT NULL, `isManualPoints` INTEGER NOT NULL DEFAULT 0, `categoryId` TEXT, `mealType` INTEGER, `day` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // This is a positional copy. A NULL in any NOT NULL column, such as day, raises
                // SQLiteConstraintException and sends control to the catch. Any other
                // SQLiteException, such as a column count mismatch, is not caught and leaves
                // migrate.
                database.execSQL("INSERT INTO `Food2` SELECT * FROM `Food`;")
                database.execSQL("DROP TABLE `Food`;")
                database.execSQL("ALTER TABLE `Food2` RENAME TO `Food`;")
            } catch (e: SQLiteConstraintException) {
                Log.e(TAG, "Migration 25_26", e)
                checkFoodData(database)
                // IF NOT EXISTS reuses the Food2 made by the failed attempt. SQLite's default
                // ABORT undoes only the failed INSERT's rows, so Food2 is still empty here.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Food2` (`id` TEXT NOT NULL, `sourceId` TEXT, `name` TEXT, `nutritionId` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `servingQuantity` REAL NOT NULL, `bites` REAL, `classicPoints` REAL, `plusPoints` REAL, `smartPoints` REAL, `flexPoints` REAL, `filling` INTEGER NOT NULL, `foodType` INTEGER, `servingSize` TEXT, `logo` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `sourceType` INTEGER, `servingsJson` TEXT, `userId` TEXT, `brand` TEXT, `isSynced` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `userEdited` INTEGER NOT NULL, `isManualPoints` INTEGER NOT NULL DEFAULT 0, `categoryId` TEXT, `mealType` INTEGER, `day` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Both sides name their columns, so rows are copied by name rather than position
                // and any extra column in Food is ignored. A NULL day that checkFoodData left in
                // place would make this insert throw, and nothing here catches it.
                database.execSQL("INSERT INTO Food2 (id, sourceId, name, nutritionId, calories, protein, totalFat, carbs, fiber, sugar, satFat, cholesterol, sodium, servingQuantity, bites, classicPoints, plusPoints," +
                        "smartPoints, flexPoints, filling, foodType, servingSize, logo, description, isFavorite, sourceType, servingsJson, userId, brand, isSynced," +
                        "isVerified, isDeleted, isZero, userEdited, isManualPoints, categoryId, mealType, day)" +
                        "SELECT id, sourceId, name, nutritionId, calories, protein, totalFat, carbs, fiber, sugar, satFat, cholesterol, sodium, servingQuantity, bites, classicPoints, plusPoints," +
                        "smartPoints, flexPoints, filling, foodType, servingSize, logo, description, isFavorite, sourceType, servingsJson, userId, brand, isSynced," +
                        "isVerified, isDeleted, isZero, userEdited, isManualPoints, categoryId, mealType, day FROM Food;")
                database.execSQL("DROP TABLE `Food`;")
                database.execSQL("ALTER TABLE `Food2` RENAME TO `Food`;")
            }
            // Dropping the old Food removed its index, and the renamed copy has none, so the index
            // is created again; both paths reach this line.
            database.execSQL("CREATE INDEX `index_Food_userId` ON `Food` (`userId`)")
            // Added after the rebuild as a nullable column, so every existing food starts with
            // NULL here.
            database.execSQL("ALTER TABLE `Food` ADD COLUMN servingWeightGrams REAL DEFAULT NULL")
        }
    }

    @JvmField
    val migration26To27: Migration = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes any leftover Food2 first, so the CREATE below builds the table with exactly
            // this column list.
            database.execSQL("DROP TABLE IF EXISTS `Food2`")
            // Same columns as the 25 to 26 copy plus servingWeightGrams, but without the DEFAULT
            // clauses on isFavorite, isManualPoints and day.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Food2` (`id` TEXT NOT NULL, `sourceId` TEXT, `name` TEXT, `nutritionId` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `servingQuantity` REAL NOT NULL, `bites` REAL, `classicPoints` REAL, `plusPoints` REAL, `smartPoints` REAL, `flexPoints` REAL, `filling` INTEGER NOT NULL, `foodType` INTEGER, `servingSize` TEXT, `logo` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL, `sourceType` INTEGER, `servingsJson` TEXT, `userId` TEXT, `brand` TEXT, `isSynced` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `userEdited` INTEGER NOT NULL, `isManualPoints` INTEGER NOT NULL, `categoryId` TEXT, `mealType` INTEGER, `day` INTEGER NOT NULL, `servingWeightGrams` REAL DEFAULT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // The source columns are named but the target is filled by position, so this list must
            // follow Food2's column order; servingWeightGrams comes last in both.
            database.execSQL("INSERT INTO Food2 SELECT id, sourceId, name, nutritionId, calories, protein, totalFat, carbs, fiber, sugar, satFat, cholesterol, sodium, servingQuantity, bites, classicPoints, plusPoints," +
                    "smartPoints, flexPoints, filling, foodType, servingSize, logo, description, isFavorite, sourceType, servingsJson, userId, brand, isSynced," +
                    "isVerified, isDeleted, isZero, userEdited, isManualPoints, categoryId, mealType, day, servingWeightGrams FROM Food;")
            database.execSQL("DROP TABLE `Food`;")
            database.execSQL("ALTER TABLE `Food2` RENAME TO `Food`;")
            // Recreated for the same reason as in the previous step: dropping Food removed the
            // index.
            database.execSQL("CREATE INDEX `index_Food_userId` ON `Food` (`userId`)")
        }
    }

    @JvmField
    val migration27To28: Migration = object : Migration(27, 28) {
        // Runs the same rebuild as 26 to 27, statement for statement; a table already in that
        // shape is copied into an identical one.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `Food2`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `Food2` (`id` TEXT NOT NULL, `sourceId` TEXT, `name` TEXT, `nutritionId` TEXT, `calories` REAL NOT NULL, `protein` REAL NOT NULL, `totalFat` REAL NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `satFat` REAL NOT NULL, `cholesterol` REAL NOT NULL, `sodium` REAL NOT NULL, `servingQuantity` REAL NOT NULL, `bites` REAL, `classicPoints` REAL, `plusPoints` REAL, `smartPoints` REAL, `flexPoints` REAL, `filling` INTEGER NOT NULL, `foodType` INTEGER, `servingSize` TEXT, `logo` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL, `sourceType` INTEGER, `servingsJson` TEXT, `userId` TEXT, `brand` TEXT, `isSynced` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isZero` INTEGER NOT NULL, `userEdited` INTEGER NOT NULL, `isManualPoints` INTEGER NOT NULL, `categoryId` TEXT, `mealType` INTEGER, `day` INTEGER NOT NULL, `servingWeightGrams` REAL DEFAULT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            database.execSQL("INSERT INTO Food2 SELECT id, sourceId, name, nutritionId, calories, protein, totalFat, carbs, fiber, sugar, satFat, cholesterol, sodium, servingQuantity, bites, classicPoints, plusPoints," +
                    "smartPoints, flexPoints, filling, foodType, servingSize, logo, description, isFavorite, sourceType, servingsJson, userId, brand, isSynced," +
                    "isVerified, isDeleted, isZero, userEdited, isManualPoints, categoryId, mealType, day, servingWeightGrams FROM Food;")
            database.execSQL("DROP TABLE `Food`;")
            database.execSQL("ALTER TABLE `Food2` RENAME TO `Food`;")
            database.execSQL("CREATE INDEX `index_Food_userId` ON `Food` (`userId`)")
        }
    }

    /**
     * The SQL of 31→32 and 32→33 is not known; both steps change nothing and leave the work to
     * 34→35, which brings every table to the version 35 shape (SchemaReconcile). Doing it earlier
     * would clash with the 33→34 auto-migration, which adds Subscription.quabetroCare.
     */
    @JvmField
    val migration31To32: Migration = object : Migration(31, 32) {
        // An empty body changes no table. Room still moves the version to 32, and it checks the
        // schema only after the full chain to the target version has run.
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    @JvmField
    val migration32To33: Migration = object : Migration(32, 33) {
        // Also empty, so the database reaches 33 with its tables unchanged.
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    /**
     * Built from SchemaReconcile with start 34 and end 35 rather than as an inline object.
     */
    @JvmField
    val migration34To35: Migration = SchemaReconcile(34, 35)

    /** Every manual step, for Room.databaseBuilder(...).addMigrations(*ALL). */
    @JvmField
    val ALL: Array<Migration> = arrayOf(
        migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
        migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
        migration11To12, migration12To13, migration13To14, migration14To15, migration15To16,
        migration16To17, migration17To18, migration18To19, migration19To20, migration20To21,
        migration21To22, migration22To23, migration23To24, migration24To25, migration25To26,
        migration26To27, migration27To28, migration31To32, migration32To33, migration34To35,
    )
}
