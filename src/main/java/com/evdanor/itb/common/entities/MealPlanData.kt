/*
 * Parcelable key naming one day and meal within a meal plan.
 */
package com.evdanor.itb.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealPlanData(
    val day: Int,
    val meal: Int,
    val mealPlanId: String
) : Parcelable
