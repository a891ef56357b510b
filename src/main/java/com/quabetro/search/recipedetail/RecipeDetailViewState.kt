/*
 * Holds immutable state for the recipe detail screen. The defaults describe one serving at
 * breakfast, with no recipe model loaded.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.search.R
import recipemodel.RecipeDetailModel
import java.time.LocalDateTime

data class RecipeDetailViewState(
    val model: RecipeDetailModel? = null,
    val trackServingInfo: ServingInfo = ServingInfo(1.0, "servings"),
    val trackPoints: String = "0 BITES",
    val trackMealType: MealType = MealType.BREAKFAST,
    val trackDate: LocalDateTime = LocalDateTime.now(),
    val trackDateString: String = "Today",
    val actionButtonTitle: Int = R.string.track,
    val isPro: Boolean = false,
    val nutrition: NutritionalInfo = NutritionalInfo(),
    val pointsUnit: String = "BITES",
)
