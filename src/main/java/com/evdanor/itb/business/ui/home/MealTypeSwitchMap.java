/*
 * Builds two ordinal-to-case tables at class initialization, one keyed by DiaryEntryType ordinals
 * and one keyed by FoodType ordinals. A switch reads table[value.ordinal()] and branches on the
 * number stored there. A constant that is not listed, or that is missing from the enum at run time
 * (the NoSuchFieldError is caught), reads 0.
 */
package com.evdanor.itb.business.ui.home;

import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.FoodType;

// Ordinal lookup tables for switches over TrackerItemType and RecipeSourceType
public abstract class MealTypeSwitchMap {
    /**
     * Sized and indexed by DiaryEntryType ordinals: the thirteen constants BREAKFAST through
     * HEALTHKIT get cases 1 to 13 in listing order, so WEIGHT, for example, stores 7.
     */
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$TrackerItemType;
    /**
     * Sized and indexed by FoodType ordinals: RECIPE stores 1, SPOONACULAR_RECIPE stores 2, and
     * every other FoodType reads 0.
     */
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$RecipeSourceType;

    static {
        int[] trackerTypeMap = new int[DiaryEntryType.values().length];
        try {
            trackerTypeMap[DiaryEntryType.BREAKFAST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.LUNCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.DINNER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.SNACK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.ACTIVITY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.NOTE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.WEIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.CHECKS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.PROGRESS.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.REDEEMWEEKLY.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.REDEEMACTIVITY.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.FITBIT.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            trackerTypeMap[DiaryEntryType.HEALTHKIT.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        // Published only after all thirteen stores have run.
        $SwitchMap$com$evdanor$itb$common$db$enums$TrackerItemType = trackerTypeMap;
        // Each enum gets a separate array, because the ordinals of the two enums overlap.
        int[] recipeSourceMap = new int[FoodType.values().length];
        try {
            recipeSourceMap[FoodType.RECIPE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            recipeSourceMap[FoodType.SPOONACULAR_RECIPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evdanor$itb$common$db$enums$RecipeSourceType = recipeSourceMap;
    }
}
