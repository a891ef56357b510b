/*
 * Builds a lookup table from each MealPlanCategory ordinal to a case number for switches over that
 * enum. FEATURED maps to 1, MINE to 2, FOLLOWING to 3, POPULAR to 4 and NEWEST to 5, whatever
 * their ordinals are.
 */
package com.evdanor.itb.business.ui.mealplan.models;

import com.evdanor.itb.common.entities.MealPlanCategory;

public abstract class MealPlanCategorySwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$MealPlanCategory;

    static {
        // Slots for constants not listed stay 0. Each try catches NoSuchFieldError, so a missing
        // constant leaves its slot at 0 instead of failing class initialization.
        int[] is = new int[MealPlanCategory.values().length];
        try {
            is[MealPlanCategory.FEATURED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[MealPlanCategory.MINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[MealPlanCategory.FOLLOWING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[MealPlanCategory.POPULAR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[MealPlanCategory.NEWEST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$evdanor$itb$common$entities$MealPlanCategory = is;
    }
}
