/*
 * Tells a meal plan screen which plan to load: the active plan, or one plan by id with flags for
 * editing and newness. It also reports whether that choice is in edit mode.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MealPlanSource : Parcelable {
    /**
     * The currently active meal plan.
     */
    @Parcelize
    data object ActiveMealPlan : MealPlanSource()

    /**
     * A specific meal plan by ID.
     */
    @Parcelize
    data class MealPlanById(
        val id: String,
        val isEditing: Boolean,
        val isNew: Boolean,
    ) : MealPlanSource()

    /**
     * The active plan is never in edit mode; a plan by id is in edit mode when isEditing is set,
     * regardless of isNew.
     */
    fun isInEditMode(): Boolean {
        return when (this) {
            is ActiveMealPlan -> false
            is MealPlanById -> isEditing
        }
    }
}
