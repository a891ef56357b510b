package app.db.converters

import androidx.room.TypeConverter
import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.entities.MealType

/**
 * Room converters for IngredientSource, WaterTrackUnit and MealType columns (the converter part of
 * the merged AsciiEncoder class).
 */
object EnumConverters {
    /**
     * The stored value is the enum ordinal, so reordering IngredientSource entries changes the
     * meaning of stored ints.
     */
    @JvmStatic
    @TypeConverter
    fun ingredientSourceToInt(type: IngredientSource): Int = type.ordinal

    /** Out-of-range ints, including negatives, read back as INTERNAL. */
    @JvmStatic
    @TypeConverter
    fun intToIngredientSource(key: Int): IngredientSource =
        IngredientSource.entries.getOrNull(key) ?: IngredientSource.INTERNAL

    /** Fixed numbers that do not depend on declaration order. */
    @JvmStatic
    @TypeConverter
    fun waterTrackUnitToInt(value: WaterTrackUnit): Int = when (value) {
        WaterTrackUnit.CUP -> 0
        WaterTrackUnit.BOTTLE -> 1
        WaterTrackUnit.JUG -> 2
    }

    /** Unknown ints fall back to CUP; a null argument throws. */
    @JvmStatic
    @TypeConverter
    fun intToWaterTrackUnit(integer: Int?): WaterTrackUnit = when (integer!!) {
        0 -> WaterTrackUnit.CUP
        1 -> WaterTrackUnit.BOTTLE
        2 -> WaterTrackUnit.JUG
        else -> WaterTrackUnit.CUP
    }

    /** Out-of-range ints read back as NONE. */
    @JvmStatic
    @TypeConverter
    fun intToMealType(key: Int): MealType = MealType.entries.getOrNull(key) ?: MealType.NONE

    @JvmStatic
    @TypeConverter
    fun mealTypeToInt(key: MealType?): Int = (key ?: MealType.NONE).ordinal
}
