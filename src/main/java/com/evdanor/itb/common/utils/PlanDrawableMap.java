/*
 * HashMap from MealPlan2 to a drawable resource id, filled in the constructor with seven plans. A
 * plan with no entry maps to null, which throws NullPointerException if unboxed to int.
 */
package com.evdanor.itb.common.utils;

import com.evdanor.itb.common.R;
import com.evdanor.itb.common.db.enums.MealPlan2;

import java.util.HashMap;

public class PlanDrawableMap extends HashMap<MealPlan2, Integer> {

    public PlanDrawableMap() {
        put(MealPlan2.CALORIE_COMMAND, R.drawable.ic_plan_calorie_command_simple);
        put(MealPlan2.SUGAR_SMART, R.drawable.ic_plan_sugar_smart_simple);
        put(MealPlan2.CARB_CONSCIOUS, R.drawable.ic_plan_carb_conscious_simple);
        put(MealPlan2.BETTER_BALANCE, R.drawable.ic_plan_better_balance_simple);
        put(MealPlan2.CONQUER_CRAVINGS, R.drawable.ic_plan_conquer_cravings_simple);
        put(MealPlan2.KEEPING_KETO, R.drawable.ic_plan_keeping_keto_simple);
        put(MealPlan2.QUABETRO_FRESH, R.drawable.ic_plan_quabetro_fresh_simple);
    }
}
