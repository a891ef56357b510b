/*
 * Holds everything the food detail screen shows; the view-model builds new states by calling copy
 * on the current one. Every field except the food holder has a default.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.search.R
import foodmodel.FoodHolder

data class FoodDetailViewState(
    val foodModel: FoodHolder?,
    val trackServingInfo: ServingInfo = ServingInfo(1.0,"servings"),
    val trackPoints: String = "12 BITES",
    val trackMealType: MealType = MealType.BREAKFAST,
    val trackDate: String = "Today",
    var actionButtonTitle: Int = R.string.plus,
    val isPro: Boolean = false,
    val nutritionalInfo: NutritionalInfo = NutritionalInfo(),
    val userLossPlan: MealPlan2 = MealPlan2.CALORIE_COMMAND,
    val useDecimals: Boolean = false,
    val isZeroBites: Boolean = false,
)
