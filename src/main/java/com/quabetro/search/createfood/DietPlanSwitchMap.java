/*
 * Builds, once at class load, a table from MealPlan2 ordinals to the case numbers 1 to 7 that
 * switch statements over that enum use.
 */
package com.quabetro.search.createfood;

import com.evdanor.itb.common.db.enums.MealPlan2;

public abstract class DietPlanSwitchMap {
    // maps each plan's ordinal to its case label in switch statements
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$DietPlan;

    static {
        // The array is sized to the full constant count, so any constant not listed keeps 0, which
        // a switch sends to its default branch.
        int[] cases = new int[MealPlan2.values().length];
        // Each NoSuchFieldError is caught on its own, so a constant absent at run time leaves only
        // its own slot at 0 instead of failing class initialisation. For example, SUGAR_SMART's
        // slot holds 3 whatever its ordinal is.
        try {
            cases[MealPlan2.CONQUER_CRAVINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.CARB_CONSCIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.SUGAR_SMART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.BETTER_BALANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.QUABETRO_FRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.KEEPING_KETO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MealPlan2.CALORIE_COMMAND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$db$enums$DietPlan = cases;
    }
}
