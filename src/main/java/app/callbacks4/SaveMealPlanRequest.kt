/*
 * Carries the plan to save, the user id and two flags; overrideLocalStartDate is passed on as
 * keepStartDate when the plan is written.
 */
package app.callbacks4

import com.evdanor.itb.common.entities.MealPlan

data class SaveMealPlanRequest(
    val mealPlan: MealPlan,
    val overrideFoodsRecipes: Boolean,
    val overrideLocalStartDate: Boolean,
    val userId: String,
) {
    override fun toString(): String =
        "Request(mealPlan=$mealPlan, overrideFoodsRecipes=$overrideFoodsRecipes, " +
            "overrideLocalStartDate=$overrideLocalStartDate, userId=$userId)"
}
