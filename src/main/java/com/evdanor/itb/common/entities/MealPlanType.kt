/*
 * Lists the meal plan kinds, each tied to a display string resource and a fixed lowercase text
 * key, with companion helpers that turn integers and meal types into plan values or ordinals.
 */
package com.evdanor.itb.common.entities

import androidx.annotation.StringRes
import com.evdanor.itb.common.R

enum class MealPlanType(@param:StringRes val stringId: Int) {
    CLASSIC(R.string.classic),
    PLUS(R.string.plus),
    CALORIES(R.string.calories),
    SMART(R.string.smart),
    FLEX(R.string.flex),
    KETO(R.string.keto),
    FRESH(R.string.fresh_title),
    NONE(R.string.none)
    ;

    override fun toString(): String {
        return when (this) {
            CLASSIC -> "classic"
            PLUS -> "plus"
            CALORIES -> "calories"
            SMART -> "smart"
            FLEX -> "flex"
            KETO -> "keto"
            FRESH -> "fresh"
            NONE -> "none"
        }
    }

    companion object {
        @JvmStatic
        fun fromOrdinal(ordinal: Int): MealPlanType {
            // Any value outside 0 to 6 falls back to NONE; 7 is left out of the range, but NONE
            // sits at index 7, so the result is the same.
            return if (ordinal in 0..<entries.size - 1) {
                entries[ordinal]
            } else {
                NONE
            }
        }

        fun toOrdinal(mealType: MealType?): Int {
            return when (mealType) {
                // null and MealType.NONE both give 7, the ordinal of NONE here; other meal types
                // give their own ordinal, 0 to 3.
                null, MealType.NONE -> NONE.ordinal
                else -> mealType.ordinal
            }
        }
    }
}
