package com.evdanor.itb.common.utils;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;

/**
 * The texts of the food, brand and recipe list rows. Written from those adapters' calls; each hands on to the
 * formatting that the build holds ({@link PointsCalculator}, {@link NutritionHelper}).
 */
public final class FoodFormatter {

    private FoodFormatter() {
    }

    public static String formatPoints(boolean useDecimals, double points) {
        return PointsCalculator.formatPoints(useDecimals, points);
    }

    /** A count or value with its unit, such as "12 items" or "3.5 NETC". */
    public static String formatValue(boolean isDecimal, double value, String unit) {
        return NutritionHelper.formatQuantityWithUnit(value, unit, isDecimal);
    }

    public static String formatWithUnit(boolean isDecimal, double value, String unit) {
        return formatValue(isDecimal, value, unit);
    }

    /** The food's serving, after its brand. */
    public static String getFoodDescription(Food food) {
        return PointsCalculator.getFoodDescription(food);
    }

    /** The serving in use (a picked one first), after the brand. */
    public static String formatDescription(Food food) {
        return NutritionHelper.formatFoodServing(food);
    }

    /** How many servings the recipe makes. */
    public static String formatRecipeDescription(Recipe recipe) {
        return NutritionHelper.formatServings(recipe.servings, "servings", false);
    }
}
