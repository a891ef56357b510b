/*
 * Parcelable carrier for a meal plan id, a day and an optional meal.
 */
package com.evdanor.itb.business.ui.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealPlanData(
    val day: Int,
    val meal: Int?,
    val mealPlanId: String
) : Parcelable
