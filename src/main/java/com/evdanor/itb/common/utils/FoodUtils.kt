package com.evdanor.itb.common.utils

import com.evdanor.itb.common.db.enums.MealPlan2

/**
 * The food form's number parsing and points formulas, written from its calls: the formulas hand on
 * to the ones the build holds ([PointsCalculator], and [NutritionalInfo.scoreFor] for the alcohol form).
 */
object FoodUtils {
    /** The typed number, a decimal comma read as a point; text that is no number gives 0. */
    fun parseNumber(text: String): Double = text.trim().replace(',', '.').toDoubleOrNull() ?: 0.0

    fun calculatePlusPoints(protein: Double, carbs: Double, fat: Double, fiber: Double): Double =
        PointsCalculator.calculatePointsPlus(protein, carbs, fat, fiber)

    /** The Carb Conscious score of an alcoholic food: the plus formula with its calorie term. */
    fun calculateAlcoholPlusPoints(calories: Double, protein: Double, carbs: Double, fat: Double, fiber: Double): Double =
        NutritionalInfo(calories = calories, protein = protein, totalFat = fat, carbs = carbs, fiber = fiber)
            .scoreFor(MealPlan2.CARB_CONSCIOUS, true)

    fun calculateSmartPoints(calories: Double, satFat: Double, sugar: Double, protein: Double): Double =
        PointsCalculator.calculateSmartPoints(calories, satFat, sugar, protein)
}
