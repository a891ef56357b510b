/*
 * Deletes a meal plan item by passing the item's identifying fields to the meal plan repository
 * and suspending until the returned reactive source finishes.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.SpoonacularWithServings
import kotlinx.coroutines.rx2.await

class MealPlanItemDeleteCoroutine(
    private val repository: MealPlanRepository,
    private val spoonacular: SpoonacularWithServings
) {
    suspend operator fun invoke() {
        val callback = repository.findMealPlanItem(
            spoonacular.mealPlanItem.mealPlanId,
            spoonacular.mealItemId,
            spoonacular.mealPlanItem.meal,
            spoonacular.mealPlanItem.day,
            2
        )
        // Suspends until the source completes and rethrows its error, so a failed call surfaces to
        // the coroutine's caller.
        callback.await()
    }
}
