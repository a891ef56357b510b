package mealplans

import com.evdanor.itb.common.entities.MealPlan

/** Taps on the meal plan cards of a list or an explore section. */
fun interface MealPlanCardListener {
    fun onClick(mealPlan: MealPlan)

    /** A section's See all; the category list it opens is not in the build yet (README). */
    fun seeAll() = Unit
}
