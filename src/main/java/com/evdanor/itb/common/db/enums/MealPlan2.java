/*
 * Models seven meal plans with codes 0 to 6 that index the values labels, and translates them in
 * both directions with MealPlanType. Each plan also answers display and tracking questions: its
 * color resource, whether it uses bites, and whether it counts calories or net carbs.
 * fromMealPlanType and toMealPlanType pair up the same plans, so a round trip through MealPlanType
 * returns the starting constant for all seven.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.entities.MealPlanType;

public enum MealPlan2 {
    CONQUER_CRAVINGS(0),
    CARB_CONSCIOUS(1),
    CALORIE_COMMAND(2),
    SUGAR_SMART(3),
    BETTER_BALANCE(4),
    KEEPING_KETO(5),
    QUABETRO_FRESH(6);

    public static String[] values = {
        "Conquer Cravings",
        "Carb Conscious",
        "Calorie Command",
        "Sugar Smart",
        "Better Balance",
        "Keeping Keto",
        "Quabetro Fresh"
    };
    
    private int plan;

    MealPlan2(int plan) {
        this.plan = plan;
    }

    @Nullable
    public static MealPlan2 fromMealPlanType(MealPlanType type) {
        // Any MealPlanType constant without a case here yields null, so callers must handle a null
        // result. A null argument makes the switch throw NullPointerException.
        switch (type) {
            case KETO:
                return KEEPING_KETO;
            case FLEX:
                return BETTER_BALANCE;
            case SMART:
                return SUGAR_SMART;
            case PLUS:
                return CARB_CONSCIOUS;
            case CALORIES:
                return CALORIE_COMMAND;
            case CLASSIC:
                return CONQUER_CRAVINGS;
            case FRESH:
                return QUABETRO_FRESH;
            default:
                return null;
        }
    }

    @ColorRes
    public int getColor() {
        // CONQUER_CRAVINGS takes its color from the default branch.
        switch (this) {
            case CALORIE_COMMAND:
                return R.color.calorie_command_2;
            case CARB_CONSCIOUS:
                return R.color.carb_conscious_2;
            case SUGAR_SMART:
                return R.color.sugar_smart_2;
            case BETTER_BALANCE:
                return R.color.better_balance_2;
            case KEEPING_KETO:
                return R.color.keeping_keto_2;
            case QUABETRO_FRESH:
                return R.color.quabetro_fresh_2;
            default:
                return R.color.conquer_cravings_2;
        }
    }

    public int getValue() {
        return plan;
    }

    public boolean hasZeroBites() {
        // Returns false only for KEEPING_KETO, QUABETRO_FRESH and CALORIE_COMMAND; the other four
        // plans get true.
        switch (this) {
            case KEEPING_KETO:
            case QUABETRO_FRESH:
            case CALORIE_COMMAND:
                return false;
            default:
                return true;
        }
    }

    /**
     * The exact complement of isCaloriesAble(), so QUABETRO_FRESH counts as a bites plan even
     * though hasZeroBites() is false for it.
     */
    public boolean isBitesPlan() {
        return !isCaloriesAble();
    }

    public boolean isCaloriesAble() {
        // True only for CALORIE_COMMAND and KEEPING_KETO. KEEPING_KETO is also the only plan for
        // which isNetCarbs is true.
        return this == CALORIE_COMMAND || this == KEEPING_KETO;
    }

    public boolean isNetCarbs() {
        return this == KEEPING_KETO;
    }

    @NonNull
    public MealPlanType toMealPlanType() {
        // CONQUER_CRAVINGS falls to the default and maps to CLASSIC, matching the reverse mapping
        // in fromMealPlanType.
        switch (this) {
            case KEEPING_KETO:
                return MealPlanType.KETO;
            case BETTER_BALANCE:
                return MealPlanType.FLEX;
            case SUGAR_SMART:
                return MealPlanType.SMART;
            case CARB_CONSCIOUS:
                return MealPlanType.PLUS;
            case QUABETRO_FRESH:
                return MealPlanType.FRESH;
            case CALORIE_COMMAND:
                return MealPlanType.CALORIES;
            default:
                return MealPlanType.CLASSIC;
        }
    }

    public String description() {
        // Indexes values by the plan code, which equals the ordinal here, so QUABETRO_FRESH (6)
        // gives "Quabetro Fresh".
        return values[plan];
    }
}
