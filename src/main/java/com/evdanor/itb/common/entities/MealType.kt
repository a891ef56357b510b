/*
 * Defines the four meal slots plus NONE, each with a display string, an icon and a tracker type;
 * Gson reads and writes them as the digits 0 to 4, which match both toInt and declaration order.
 */
package com.evdanor.itb.common.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdanor.itb.common.R
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.google.gson.annotations.SerializedName

enum class MealType(@param:StringRes val stringId: Int) {
    @SerializedName("0")
    BREAKFAST(R.string.breakfast),

    @SerializedName("1")
    LUNCH(R.string.lunch),

    @SerializedName("2")
    DINNER(R.string.dinner),

    @SerializedName("3")
    SNACK(R.string.snack),

    @SerializedName("4")
    NONE(R.string.none);

    @DrawableRes
    fun getIcon(): Int {
        // NONE has no icon of its own and shows the breakfast one.
        return when (this) {
            BREAKFAST -> R.drawable.ic_meal_breakfast
            LUNCH -> R.drawable.ic_meal_lunch
            DINNER -> R.drawable.ic_meal_dinner
            SNACK -> R.drawable.ic_meal_snack
            else -> R.drawable.ic_meal_breakfast
        }
    }

    fun toInt(): Int {
        return when (this) {
            BREAKFAST -> 0
            LUNCH -> 1
            DINNER -> 2
            SNACK -> 3
            NONE -> 4
        }
    }

    /**
     * NONE maps to null, so callers must handle a missing tracker type.
     */
    fun toTrackerType(): DiaryEntryType? {
        return when (this) {
            BREAKFAST -> DiaryEntryType.BREAKFAST
            LUNCH -> DiaryEntryType.LUNCH
            DINNER -> DiaryEntryType.DINNER
            SNACK -> DiaryEntryType.SNACK
            else -> null
        }
    }

    companion object {
        /**
         * Leaves out NONE and lists only the real meal slots, in day order.
         */
        val ALL_CASES = listOf(BREAKFAST, LUNCH, DINNER, SNACK)

        @JvmStatic
        fun fromHour(): MealType {
            // Delegates entirely to the hour-based choice in DiaryEntryType.
            return DiaryEntryType.instanceFromHour().toMealType()
        }

        @JvmStatic
        fun fromInt(value: Int): MealType {
            // Inverse of toInt: 0 to 4 give the matching meal, and anything else, such as -1 or 5,
            // gives NONE.
            return if (value in 0..<entries.size) {
                entries[value]
            } else {
                NONE
            }
        }
    }
}
