/*
 * Pairs a meal plan with its list of meals.
 */
package app.mealplan.callbacks

import com.evdanor.itb.common.entities.MealPlan

data class MealPlanDaysItem(
    val mealPlan: MealPlan,
    val meals: List<*>
)
