/*
 * A parcelable sealed choice of meal plan list: one user's public plans, given by id and username,
 * or one category's plans.
 */
package com.evdanor.itb.business.ui.mealplan.models

import android.os.Parcelable
import com.evdanor.itb.common.entities.MealPlanCategory
import kotlinx.parcelize.Parcelize

sealed class MealPlanListType : Parcelable {
    @Parcelize
    data class Public(val userId: String, val username: String) : MealPlanListType()

    @Parcelize
    data class Category(val category: MealPlanCategory) : MealPlanListType()
}
