package com.evdanor.itb.common.utils;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.Intensity;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.entities.MealType;

import app.util5.AppUtils;
import points.FoodPointsKt;

/**
 * The points formulas that the v5 table's {@code CustomFoodORM} recomputes when a stored value is 0. Written from
 * that caller, with the formulas the build already uses: {@code NutritionalInfo.scoreFor} (Conquer Cravings, and
 * Carb Conscious' plain branch) and {@link NutritionHelper#calculatePoints} (smart points). The other members,
 * called by the food lists, the recipe share card, onboarding's food search and the activity tracker, hand on to
 * the functions the build holds for them.
 */
public final class PointsCalculator {

    private PointsCalculator() {
    }

    public static double calculatePoints(double calories, double fat, double fiber) {
        return Math.max(0.0, fat / 12.0 + calories / 50.0 - Math.min(fiber, 4.0) / 5.0);
    }

    public static double calculatePointsPlus(double protein, double carbs, double fat, double fiber) {
        return Math.max(0.0, Math.max(0.0, fat / 3.8889000415802)
                + (Math.max(0.0, carbs / 9.21049976348877) + Math.max(0.0, protein / 10.9375))
                - Math.max(0.0, fiber / 12.5));
    }

    public static double calculateSmartPoints(double calories, double satfat, double sugar, double protein) {
        return NutritionHelper.calculatePoints(calories, satfat, sugar, protein);
    }

    public static double getFoodPoints(Food food, MealPlan2 plan) {
        return FoodPointsKt.getPointsForPlan(food, plan, food.isZero, food.servingSize, food.servingQuantity);
    }

    public static double getRecipePoints(SpoonacularRecipe recipe, MealPlan2 plan) {
        return recipe.currentBites(plan);
    }

    /** Formats as the points plans do in {@link AppUtils#formatLossPlanValue}: one decimal or a whole number. */
    public static String formatPoints(boolean useDecimals, double points) {
        return AppUtils.formatLossPlanValue(points, MealPlan2.CONQUER_CRAVINGS, useDecimals);
    }

    public static double calculateActivityPoints(User user, double weightLbs, double minutes, Intensity intensity) {
        return NutritionHelper.calculateExerciseAllowance(user, weightLbs, minutes, intensity);
    }

    /**
     * How many of {@code servingSize} one {@code amountServingSize} holds, as {@code Food.getConversionRate} scales
     * volume to volume and weight to weight; 1 for other pairs.
     */
    public static double getServingSizeRatio(String amountServingSize, String servingSize) {
        VolumeUnit amountVolume = UnitResolver2.INSTANCE.findUnit(amountServingSize);
        VolumeUnit servingVolume = UnitResolver2.INSTANCE.findUnit(servingSize);
        if (amountVolume != null && servingVolume != null) {
            return amountVolume.multipleFrom(servingVolume);
        }
        WeightUnit amountWeight = UnitResolver.INSTANCE.findUnit(amountServingSize);
        WeightUnit servingWeight = UnitResolver.INSTANCE.findUnit(servingSize);
        if (amountWeight != null && servingWeight != null) {
            return amountWeight.multipleFrom(servingWeight);
        }
        return 1.0;
    }

    public static String getFoodDescription(Food food) {
        return NutritionHelper.formatServingWithBrand(food.servingQuantity, food.servingSize, food);
    }

    public static String getFoodDescriptionNoBrand(Food food) {
        return NutritionHelper.formatServings(food.servingQuantity, food.servingSize, false);
    }

    public static MealType getCurrentMealType() {
        return NutritionHelper.getCurrentMealType();
    }
}
