/*
 * Builds plain-text problem reports about a food item. Each subclass supplies its own lines
 * through reportInfo, and toString wraps them with the item's name, brand and type and the Android
 * codename and SDK level. WrongNutritionInfo lists only the nutrients whose current values differ
 * from the expected ones, and WrongBites sets the current bites for a loss plan against an
 * expected count.
 */
package com.evdanor.itb.common.entities

import android.os.Build
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionalInfo

sealed class Report(val reportable: Reportable) {

    abstract fun reportInfo(): String

    override fun toString(): String = """
                Food Name: ${reportable.foodName}
                Food Brand: ${reportable.foodBrand}
                Food Type: ${reportable.foodTypeStr}
                ${reportInfo()}
                App version: 
                OS: Android ${Build.VERSION.CODENAME} (${Build.VERSION.SDK_INT})
            """.trimIndent()

    class WrongPhoto(reportable: Reportable) : Report(reportable) {
        override fun reportInfo(): String = "Report Type: Incorrect Photo"
    }

    class WrongInstructions(reportable: Reportable) : Report(reportable) {
        override fun reportInfo(): String = "Report Type: Incorrect/Missing Instructions"
    }

    class WrongIngredients(reportable: Reportable) : Report(reportable) {
        override fun reportInfo(): String = "Report Type: Incorrect Ingredients"
    }

    class WrongNutritionInfo(
        private val expectedNutrition: NutritionalInfo,
        val notes: String,
        reportable: Reportable
    ) : Report(reportable) {

        companion object {
            /**
             * Emits an Expected line and a Current line; a key missing from either map prints as
             * null.
             */
            internal fun formatNutrientLine(
                expected: Map<String, Double?>,
                current: Map<String, Double?>,
                nutrient: String,
            ): CharSequence = """
                    Expected $nutrient: ${expected[nutrient]}
                    Current $nutrient: ${current[nutrient]}
                """.trimIndent()
        }

        private fun nutrients(): String {
            val currentInfo = reportable.nutritionalInfo.toMap()
            val expectedInfo = expectedNutrition.toMap()
            // Keys come from the current map, with null values dropped, and only those unequal to
            // the expected value are kept: current fat 5.0 against expected 6.0 stays, 5.0 against
            // 5.0 is dropped, and a key absent from the expected map compares as null, so it
            // stays.
            val nutrientKeys = currentInfo.keys.filterNot { currentInfo[it] == null }
                .filter { currentInfo[it] != expectedInfo[it] }
            return nutrientKeys
                .joinToString(separator = "\n") { formatNutrientLine(expectedInfo, currentInfo, it) }
        }

        override fun reportInfo(): String = """
                Report Type: Incorrect Nutrition
                ${nutrients()}
                ${if (notes.isNotEmpty()) "Additional Notes: $notes" else ""}
            """.trimIndent()
    }

    class WrongBites(
        private val expectedBites: Int,
        private val notes: String,
        reportable: Reportable,
        private val lossPlan: MealPlan2
    ) : Report(reportable) {
        override fun reportInfo(): String = """
                Report Type: Incorrect BITES
                Current BITES: ${reportable.currentBites(lossPlan)}
                Expected BITES: $expectedBites
                ${if (notes.isNotEmpty()) "Additional Notes: $notes" else ""}
            """.trimIndent()
    }
}
