package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionalInfo

/**
 * Every getter promises a non-null value. The bites value depends on the meal plan passed in.
 */
interface Reportable {
    val idStr: String

    val foodName: String

    val foodBrand: String

    val foodTypeStr: String

    val nutritionalInfo: NutritionalInfo

    fun currentBites(appMealPlan: MealPlan2): Double
}
