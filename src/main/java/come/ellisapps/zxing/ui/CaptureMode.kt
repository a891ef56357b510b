/*
 * Tells the scanner what a scanned food is for: a plain food, a recipe, or a meal plan that
 * carries its data. Parcelable so it can travel in fragment arguments.
 */
package come.ellisapps.zxing.ui

import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import kotlinx.parcelize.Parcelize

sealed interface CaptureMode : Parcelable {

    @Parcelize
    object Food : CaptureMode {
        /**
         * Equality goes by type, so any Food instance equals this one; hashCode is a fixed
         * constant to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Food) return false
            return true
        }

        override fun hashCode(): Int {
            return -1214319012
        }

        override fun toString(): String {
            return "Food"
        }
    }

    @Parcelize
    object Recipes : CaptureMode {
        /**
         * Same rule as Food: equal to any Recipes instance, with a fixed hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Recipes) return false
            return true
        }

        override fun hashCode(): Int {
            return -1800123929
        }

        override fun toString(): String {
            return "Recipes"
        }
    }

    /**
     * Data class, so two meal plan modes are equal when their mealPlanData is equal.
     */
    @Parcelize
    data class MealPlan(
        val mealPlanData: MealPlanData
    ) : CaptureMode
}
