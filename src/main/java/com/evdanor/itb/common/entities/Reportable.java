package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.utils.NutritionalInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter promises a non-null value. The bites value depends on the meal plan passed in.
 */
public interface Reportable {
    @NotNull String getIdStr();

    @NotNull String getFoodName();

    @NotNull String getFoodBrand();

    @NotNull String getFoodTypeStr();

    @NotNull NutritionalInfo getNutritionalInfo();

    double currentBites(@NotNull MealPlan2 appMealPlan);
}
