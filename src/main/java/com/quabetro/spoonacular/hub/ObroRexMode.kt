/*
 * Parcelable choice of how the hub opens: plain browsing, adding to a recipe, or adding to a meal
 * plan. Only AddToMealPlan carries meal plan data, and the other two return null.
 */
package com.quabetro.spoonacular.hub

import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanData
import kotlinx.parcelize.Parcelize

sealed interface ObroRexMode : Parcelable {
    val mealPlanData: MealPlanData?

    @Parcelize
    data object Standard : ObroRexMode {
        override val mealPlanData: MealPlanData?
            get() = null
    }

    @Parcelize
    data object AddToRecipe : ObroRexMode {
        override val mealPlanData: MealPlanData?
            get() = null
    }

    @Parcelize
    data class AddToMealPlan(
        override val mealPlanData: MealPlanData
    ) : ObroRexMode
}
