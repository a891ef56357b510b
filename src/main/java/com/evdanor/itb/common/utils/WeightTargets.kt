package com.evdanor.itb.common.utils

import com.evdanor.itb.common.db.enums.Gender

/**
 * Healthy-weight and weekly targets that NutritionHelper derives the plan allowances from.
 */
object WeightTargets {
    @JvmStatic
    fun calculateHealthyWeight(gender: Gender, heightCm: Double, weightKg: Double, age: Int, isAmbassador: Boolean): Double {
        val mRoundHealthWeight: Double
        if (gender == Gender.MALE) {
            // The raw estimate is clamped to 30..93 before rounding. For example, a male of 180
            // cm, 90 kg and age 40 gives 34.2 + 58.86 - 8.5 - 37.6 = 46.96, which rounds to 47.
            mRoundHealthWeight = Math.round(kotlin.math.min(kotlin.math.max(heightCm * 0.19f + weightKg * 0.654f - age * 0.2125f - 37.6, 30.0), 93.0)).toDouble()
        } else {
            mRoundHealthWeight = Math.round(kotlin.math.min(kotlin.math.max(heightCm * 0.19f + weightKg * 0.667f - age * 0.209f - 45.5, 30.0), 93.0)).toDouble()
        }
        var roundHealthWeight = mRoundHealthWeight
        if (isAmbassador) {
            roundHealthWeight += 3.0
        }
        // The nursing variants take the non-MALE formula and are told apart by their gender code
        // being above MALE's.
        if (gender.gender > Gender.MALE.gender) {
            if (gender == Gender.NURSING_FULL_TIME) {
                roundHealthWeight += 16
            } else if (gender == Gender.NURSING_PART_TIME) {
                roundHealthWeight += 6
            }
            // The floor of 52 is applied after the +16 and any ambassador +3, so it only lifts
            // results still at or below 52.
            if (gender == Gender.NURSING_FULL_TIME && roundHealthWeight <= 52) {
                roundHealthWeight = 52.0
            }
        }
        return roundHealthWeight
    }

    @JvmStatic
    fun calculateWeeklyTarget(gender: Gender, weightKg: Double, healthWeightKg: Double, heightCm: Int): Double {
        // Weeks are clamped to 3..6, so the result is always 21 to 42 days. For example, a male at
        // 90 kg, target 80 kg and 180 cm gives 6.67 + 2.09 - 4.62 - 2.5 = 1.64, which rounds to 2
        // and is raised to 3, giving 21.0.
        val weeks: Long
        if (gender != Gender.MALE) {
            weeks = kotlin.math.min(kotlin.math.max(Math.round(healthWeightKg / 12 + (weightKg / 42 - heightCm.toDouble() / 39) - 3.4332f), 3L), 6L)
        } else {
            weeks = kotlin.math.max(kotlin.math.min(Math.round(healthWeightKg / 12 + (weightKg / 43 - heightCm.toDouble() / 39) - 2.5), 6L), 3L)
        }
        return (weeks * 7f).toDouble()
    }
}
