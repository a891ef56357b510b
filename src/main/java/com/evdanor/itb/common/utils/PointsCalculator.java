package com.evdanor.itb.common.utils;

/**
 * The points formulas that the v5 table's {@code CustomFoodORM} recomputes when a stored value is 0. Written from
 * that caller, with the formulas the build already uses: {@code NutritionalInfo.scoreFor} (Conquer Cravings, and
 * Carb Conscious' plain branch) and {@link NutritionHelper#calculatePoints} (smart points).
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
}
