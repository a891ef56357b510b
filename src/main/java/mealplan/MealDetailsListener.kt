package mealplan

import com.evdanor.itb.common.entities.MealType

/** Receives the meal detail sheet's use button: the plan's [meal] of [day] is to be logged. */
interface MealDetailsListener {
    fun onUseMealClicked(day: Int, meal: MealType)
}
