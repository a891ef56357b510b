package com.quabetro.search.createfood;

import com.evdanor.itb.common.db.enums.DietPlan;

public abstract class DietPlanSwitchMap {
    // maps each plan's ordinal to its case label in switch statements
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$DietPlan;

    static {
        // The array length follows values(), so any ordinal never assigned keeps 0, which matches
        // no case.
        int[] cases = new int[DietPlan.values().length];
        try {
            cases[DietPlan.CONQUER_CRAVINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.CARB_CONSCIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.SUGAR_SMART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.BETTER_BALANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.QUABETRO_FRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.KEEPING_KETO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DietPlan.CALORIE_COMMAND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$db$enums$DietPlan = cases;
    }
}
