/*
 * Wraps a lookup of one food's meal plan item as a suspend call, building the repository query
 * from the food's plan id, item id, meal, day and item type, and suspending until it finishes.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.FoodWithServings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class FoodMealPlanCompletableSuspend(private val repository : MealPlanRepository, private val food : FoodWithServings) {
    suspend fun invoke(scope : CoroutineScope) {
        repository.findMealPlanItem(
            food.mealPlanItem.mealPlanId,
            food.mealItemId,
            food.mealPlanItem.meal,
            food.mealPlanItem.day,
            food.mealPlanItem.itemType
        ).await()
    }
}
