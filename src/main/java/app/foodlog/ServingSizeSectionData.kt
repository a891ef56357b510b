/*
 * Holds one chosen serving as text fields plus the selected MealType.
 */
package app.foodlog

import com.evdanor.itb.common.entities.MealType

internal data class ServingSizeSectionData(
    val points: String,
    val selectedServingSize: String,
    val selectedServingUnit: String,
    val selectedDate: String,
    val selectedMealType: MealType
)
