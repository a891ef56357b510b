/*
 * Holds ten optional nutrient amounts and does arithmetic on them. Sums keep a null wherever
 * either side is missing, and scaling and division round each value to two decimals. scoreFor
 * turns the amounts into a per-plan score, reading missing values as zero. getNetCarbs backs both
 * getValueFor, when the plan counts net carbs, and the KEEPING_KETO score. toMap exposes the
 * fields under string keys.
 */
package com.evdanor.itb.common.utils

import com.evdanor.itb.common.db.enums.MealPlan2
import app.callbacks2.roundToDecimals
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

data class NutritionalInfo(
    val calories: Double? = null,
    val protein: Double? = null,
    val totalFat: Double? = null,
    val carbs: Double? = null,
    val fiber: Double? = null,
    val sugar: Double? = null,
    val satFat: Double? = null,
    val cholesterol: Double? = null,
    val sodium: Double? = null,
    val unsaturatedFat: Double? = null,
) {

    /**
     * A field of the sum is null when either side lacks it: calories 100.0 plus calories null
     * gives null, not 100.0. Adding ZERO therefore does not fill in missing values.
     */
    operator fun plus(other: NutritionalInfo): NutritionalInfo {
        return NutritionalInfo(
            calories = other.calories?.let { calories?.plus(it) },
            protein = other.protein?.let { protein?.plus(it) },
            totalFat = other.totalFat?.let { totalFat?.plus(it) },
            carbs = other.carbs?.let { carbs?.plus(it) },
            fiber = other.fiber?.let { fiber?.plus(it) },
            sugar = other.sugar?.let { sugar?.plus(it) },
            satFat = other.satFat?.let { satFat?.plus(it) },
            cholesterol = other.cholesterol?.let { cholesterol?.plus(it) },
            sodium = other.sodium?.let { sodium?.plus(it) },
            unsaturatedFat = other.unsaturatedFat?.let { unsaturatedFat?.plus(it) }
        )
    }

    /**
     * Scales every value by [factor], rounded to two decimals; a zero factor gives [ZERO].
     */
    operator fun times(factor: Double): NutritionalInfo {
        // This returns ZERO, whose ten fields are all 0.0, even for fields that are null in this
        // instance.
        if (factor == 0.0) {
            return ZERO
        }
        return NutritionalInfo(
            calories = calories?.times(factor)?.roundToDecimals(2),
            protein = protein?.times(factor)?.roundToDecimals(2),
            totalFat = totalFat?.times(factor)?.roundToDecimals(2),
            carbs = carbs?.times(factor)?.roundToDecimals(2),
            fiber = fiber?.times(factor)?.roundToDecimals(2),
            sugar = sugar?.times(factor)?.roundToDecimals(2),
            satFat = satFat?.times(factor)?.roundToDecimals(2),
            cholesterol = cholesterol?.times(factor)?.roundToDecimals(2),
            sodium = sodium?.times(factor)?.roundToDecimals(2),
            unsaturatedFat = unsaturatedFat?.times(factor)?.roundToDecimals(2)
        )
    }

    operator fun div(divisor: Int): NutritionalInfo {
        // Dividing by 0 or 1 returns this instance unchanged and unrounded. Other divisors round
        // the result, so calories 10.0 divided by 3 gives 3.33.
        if (divisor == 0 || divisor == 1) {
            return this
        }
        return NutritionalInfo(
            calories = calories?.div(divisor)?.roundToDecimals(2),
            protein = protein?.div(divisor)?.roundToDecimals(2),
            totalFat = totalFat?.div(divisor)?.roundToDecimals(2),
            carbs = carbs?.div(divisor)?.roundToDecimals(2),
            fiber = fiber?.div(divisor)?.roundToDecimals(2),
            sugar = sugar?.div(divisor)?.roundToDecimals(2),
            satFat = satFat?.div(divisor)?.roundToDecimals(2),
            cholesterol = cholesterol?.div(divisor)?.roundToDecimals(2),
            sodium = sodium?.div(divisor)?.roundToDecimals(2),
            unsaturatedFat = unsaturatedFat?.div(divisor)?.roundToDecimals(2)
        )
    }

    fun getNetCarbs(): Double? {
        // Returns null unless both carbs and fiber are present.
        val carbs = carbs ?: return null
        val fiber = fiber ?: return null
        // Fiber above carbs clamps net carbs to 0.0, so carbs 20.0 with fiber 25.0 gives 0.0,
        // while carbs 20.5 with fiber 3.25 gives 17.25.
        val netCarbs = if (carbs >= fiber) {
            carbs - fiber
        } else {
            0.0
        }
        // Rounds to two decimals by scaling to hundredths, rounding to the nearest integer and
        // scaling back.
        return (netCarbs * 100).roundToInt() / 100.0
    }

    fun getValueFor(lossPlan: MealPlan2): Double? {
        // Plans with isNetCarbs use fiber-adjusted carbs, which are null if fiber is missing;
        // other plans return raw carbs.
        return if (lossPlan.isNetCarbs) {
            getNetCarbs()
        } else {
            carbs
        }
    }

    fun scoreFor(lossPlan: MealPlan2, altFormula: Boolean): Double {
        // Each branch reads missing nutrients as 0.0, so the score is never null.
        val value = when (lossPlan) {
            MealPlan2.CONQUER_CRAVINGS -> {
                val calories = calories ?: 0.0
                val totalFat = totalFat ?: 0.0
                val fiber = fiber ?: 0.0
                // Fiber credit is capped at 4 and the score is floored at zero. For example, fat
                // 12, calories 100 and fiber 10 give 1 + 2 - 0.8 = 2.2.
                max(0.0, totalFat / 12.0 + calories / 50.0 - min(fiber, 4.0) / 5.0)
            }
            // These two plans and QUABETRO_FRESH pass the same four inputs to
            // NutritionHelper.calculatePoints.
            MealPlan2.SUGAR_SMART, MealPlan2.BETTER_BALANCE -> NutritionHelper.calculatePoints(
                calories ?: 0.0,
                satFat ?: 0.0,
                sugar ?: 0.0,
                protein ?: 0.0
            )
            MealPlan2.KEEPING_KETO -> getNetCarbs() ?: 0.0
            MealPlan2.CALORIE_COMMAND -> calories ?: 0.0
            MealPlan2.CARB_CONSCIOUS -> {
                // Weighted protein, carb, fat and fiber terms; the alternate formula also weighs calories
                val protein = protein ?: 0.0
                val carbs = carbs ?: 0.0
                val fat = totalFat ?: 0.0
                val fiber = fiber ?: 0.0
                if (altFormula) {
                    val calories = calories ?: 0.0
                    val score = max(0.0, fat) / 3.8889000415802 +
                        (max(0.0, carbs) / 9.21049976348877 + max(0.0, protein) / 10.9375) -
                        max(0.0, fiber) / 12.5
                    // Calories left after subtracting carbs times 4 feed an extra term. When carbs
                    // times 4 exceed calories, that term is negative and the outer max floors the
                    // total at zero.
                    max(0.0, (max(0.0, calories) - max(0.0, carbs) * 4.0) / 7.0 / 3.014699935913086 + score)
                } else {
                    // The default formula clamps each divided term at zero, then floors the total
                    // at zero.
                    max(
                        0.0,
                        max(0.0, fat / 3.8889000415802) +
                            (max(0.0, carbs / 9.21049976348877) + max(0.0, protein / 10.9375)) -
                            max(0.0, fiber / 12.5)
                    )
                }
            }
            MealPlan2.QUABETRO_FRESH -> NutritionHelper.calculatePoints(
                calories ?: 0.0,
                satFat ?: 0.0,
                sugar ?: 0.0,
                protein ?: 0.0
            )
        }
        // The chosen value is rounded to two decimals the same way as in getNetCarbs.
        return (value * 100).roundToInt() / 100.0
    }

    /**
     * Unsaturated fat is stored under the key unsatFat rather than its property name, so readers
     * of the map must use that key.
     */
    fun toMap(): Map<String, Double?> {
        return mapOf(
            "calories" to calories,
            "protein" to protein,
            "totalFat" to totalFat,
            "carbs" to carbs,
            "fiber" to fiber,
            "sugar" to sugar,
            "satFat" to satFat,
            "cholesterol" to cholesterol,
            "sodium" to sodium,
            "unsatFat" to unsaturatedFat
        )
    }

    companion object {
        /**
         * All ten fields are 0.0 rather than null, so multiplying by zero yields numbers instead
         * of missing values.
         */
        val ZERO = NutritionalInfo(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    }
}
