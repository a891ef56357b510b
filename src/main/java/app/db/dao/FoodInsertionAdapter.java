/*
 * Turns one Food entity into a row of the `Food` table for Room's insert machinery. createQuery
 * supplies an INSERT statement with 43 placeholders, and bind fills them position by position from
 * the entity's fields. The classId given at construction picks the conflict policy: 0 yields
 * INSERT OR REPLACE, and any other value yields INSERT OR IGNORE. bind writes the same 43 values
 * in either case. Absent strings and boxed numbers become NULL, booleans become 1 or 0, and
 * enum-like fields are turned into integers through DbConverters and EnumConverters before
 * binding.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Food;

/**
 * Room's EntityInsertionAdapter asks createQuery for the SQL and calls bind once for each entity
 * passed to insert, so the column list in the SQL and the bind positions must be changed together
 * or values land in the wrong columns.
 */
public final class FoodInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Read only by createQuery to pick the conflict policy; bind produces the same output for
     * every value because both switch branches bind identically.
     */
    public final int classId;
    /**
     * The owning DAO, whose converters field bind reads.
     */
    public final FoodDao_Impl dao;

    /**
     * The database goes to the superclass, which uses it to compile the statement that bind later
     * fills.
     */
    public FoodInsertionAdapter(FoodDao_Impl dao, ITrackBitesDB_Impl db, int classId) {
        super(db);
        this.classId = classId;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Any non-zero classId keeps the stored row when a constraint conflict occurs, so
        // inserting a Food whose key already exists changes nothing and raises no error.
        if (this.classId != 0) {
            return "INSERT OR IGNORE INTO `Food` (`id`,`sourceId`,`name`,`nutritionId`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`servingQuantity`,`bites`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`filling`,`foodType`,`servingSize`,`servingWeightGrams`,`logo`,`description`,`isFavorite`,`sourceType`,`servingsJson`,`userId`,`brand`,`isSynced`,`isVerified`,`isDeleted`,`isZero`,`userEdited`,`isManualPoints`,`brandName`,`categoryId`,`source`,`mealType`,`day`,`partnerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // With classId 0, SQLite deletes the conflicting row and writes the new one, so every
        // column takes the incoming value, including columns left null.
        return "INSERT OR REPLACE INTO `Food` (`id`,`sourceId`,`name`,`nutritionId`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`servingQuantity`,`bites`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`filling`,`foodType`,`servingSize`,`servingWeightGrams`,`logo`,`description`,`isFavorite`,`sourceType`,`servingsJson`,`userId`,`brand`,`isSynced`,`isVerified`,`isDeleted`,`isZero`,`userEdited`,`isManualPoints`,`brandName`,`categoryId`,`source`,`mealType`,`day`,`partnerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        // Positions are 1-based and follow the column list in createQuery: position 1 is `id`,
        // position 15 is `bites` and position 43 is `partnerId`.
        switch (this.classId) {
            case 0:
                Food value = (Food) entity;
                // Android's statements reject a null passed to bindString, so each absent string
                // is bound with bindNull instead.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.sourceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sourceId);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.nutritionId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nutritionId);
                }
                // Positions 5 to 14 are bound with no null check, unlike the point fields below,
                // which are unboxed only when present.
                stmt.bindDouble(5, value.calories);
                stmt.bindDouble(6, value.protein);
                stmt.bindDouble(7, value.totalFat);
                stmt.bindDouble(8, value.carbs);
                stmt.bindDouble(9, value.fiber);
                stmt.bindDouble(10, value.sugar);
                stmt.bindDouble(11, value.satFat);
                stmt.bindDouble(12, value.cholesterol);
                stmt.bindDouble(13, value.sodium);
                stmt.bindDouble(14, value.servingQuantity);
                // Positions 15 to 20 hold boxed numbers. A null becomes SQL NULL; otherwise
                // doubleValue() is stored, so a bites value of 2 is written as 2.0.
                if (value.bites == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.bites.doubleValue());
                }
                if (value.classicPoints == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.classicPoints.doubleValue());
                }
                if (value.plusPoints == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.plusPoints.doubleValue());
                }
                if (value.smartPoints == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindDouble(18, value.smartPoints.doubleValue());
                }
                if (value.flexPoints == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.flexPoints.doubleValue());
                }
                if (value.freshPoints == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.freshPoints.doubleValue());
                }
                // Booleans are stored as the integers 1 or 0, so filling set to true binds 1 at
                // position 21.
                stmt.bindLong(21, value.filling ? 1 : 0);
                // The column holds the integer that DbConverters returns for foodType, not the
                // enum itself.
                stmt.bindLong(22, DbConverters.getFoodEntryTypeValue(value.foodType));
                if (value.servingSize == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.servingSize);
                }
                // servingWeightGrams is boxed like the point fields, so an unknown weight stays
                // NULL instead of being written as a number.
                if (value.servingWeightGrams == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value.servingWeightGrams.doubleValue());
                }
                if (value.logo == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.logo);
                }
                if (value.description == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.description);
                }
                stmt.bindLong(27, value.isFavorite ? 1 : 0);
                // sourceType is encoded by DbConverters, while source at position 40 is encoded by
                // EnumConverters, so the two source-like columns use different converters.
                stmt.bindLong(28, DbConverters.getFoodSourceValue(value.sourceType));
                if (value.servingsJson == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.servingsJson);
                }
                if (value.userId == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.userId);
                }
                if (value.brand == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.brand);
                }
                // Positions 32 to 37 are six flags that use the same 1/0 encoding.
                stmt.bindLong(32, value.isSynced ? 1 : 0);
                stmt.bindLong(33, value.isVerified ? 1 : 0);
                stmt.bindLong(34, value.isDeleted ? 1 : 0);
                stmt.bindLong(35, value.isZero ? 1 : 0);
                stmt.bindLong(36, value.userEdited ? 1 : 0);
                stmt.bindLong(37, value.isManualPoints ? 1 : 0);
                if (value.brandName == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.brandName);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.categoryId);
                }
                EnumConverters encoder = dao.converters;
                // Source and meal type are stored as the ints returned by the static EnumConverters
                // conversions.
                stmt.bindLong(40, EnumConverters.ingredientSourceToInt(value.source));
                stmt.bindLong(41, EnumConverters.mealTypeToInt(value.mealType));
                // day is bound as a long with no conversion.
                stmt.bindLong(42, value.day);
                // Each branch ends with return because the switch has no break; without it, case 0
                // would fall into default and bind all 43 positions a second time.
                if (value.partnerId == null) {
                    stmt.bindNull(43);
                    return;
                } else {
                    stmt.bindString(43, value.partnerId);
                    return;
                }
            default:
                // Reached for every classId other than 0, and it binds exactly as case 0 does, so
                // any column change must be made in both branches.
                Food value2 = (Food) entity;
                if (value2.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value2.id);
                }
                if (value2.sourceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value2.sourceId);
                }
                if (value2.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value2.name);
                }
                if (value2.nutritionId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value2.nutritionId);
                }
                stmt.bindDouble(5, value2.calories);
                stmt.bindDouble(6, value2.protein);
                stmt.bindDouble(7, value2.totalFat);
                stmt.bindDouble(8, value2.carbs);
                stmt.bindDouble(9, value2.fiber);
                stmt.bindDouble(10, value2.sugar);
                stmt.bindDouble(11, value2.satFat);
                stmt.bindDouble(12, value2.cholesterol);
                stmt.bindDouble(13, value2.sodium);
                stmt.bindDouble(14, value2.servingQuantity);
                if (value2.bites == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value2.bites.doubleValue());
                }
                if (value2.classicPoints == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value2.classicPoints.doubleValue());
                }
                if (value2.plusPoints == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value2.plusPoints.doubleValue());
                }
                if (value2.smartPoints == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindDouble(18, value2.smartPoints.doubleValue());
                }
                if (value2.flexPoints == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value2.flexPoints.doubleValue());
                }
                if (value2.freshPoints == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value2.freshPoints.doubleValue());
                }
                stmt.bindLong(21, value2.filling ? 1 : 0);
                stmt.bindLong(22, DbConverters.getFoodEntryTypeValue(value2.foodType));
                if (value2.servingSize == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value2.servingSize);
                }
                if (value2.servingWeightGrams == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, value2.servingWeightGrams.doubleValue());
                }
                if (value2.logo == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value2.logo);
                }
                if (value2.description == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value2.description);
                }
                stmt.bindLong(27, value2.isFavorite ? 1 : 0);
                stmt.bindLong(28, DbConverters.getFoodSourceValue(value2.sourceType));
                if (value2.servingsJson == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value2.servingsJson);
                }
                if (value2.userId == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value2.userId);
                }
                if (value2.brand == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value2.brand);
                }
                stmt.bindLong(32, value2.isSynced ? 1 : 0);
                stmt.bindLong(33, value2.isVerified ? 1 : 0);
                stmt.bindLong(34, value2.isDeleted ? 1 : 0);
                stmt.bindLong(35, value2.isZero ? 1 : 0);
                stmt.bindLong(36, value2.userEdited ? 1 : 0);
                stmt.bindLong(37, value2.isManualPoints ? 1 : 0);
                if (value2.brandName == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value2.brandName);
                }
                if (value2.categoryId == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value2.categoryId);
                }
                EnumConverters encoder2 = dao.converters;
                stmt.bindLong(40, EnumConverters.ingredientSourceToInt(value2.source));
                stmt.bindLong(41, EnumConverters.mealTypeToInt(value2.mealType));
                stmt.bindLong(42, value2.day);
                // partnerId fills the last placeholder, so once it is bound every one of the 43
                // positions in the statement has a value.
                if (value2.partnerId == null) {
                    stmt.bindNull(43);
                    return;
                } else {
                    stmt.bindString(43, value2.partnerId);
                    return;
                }
        }
    }
}
