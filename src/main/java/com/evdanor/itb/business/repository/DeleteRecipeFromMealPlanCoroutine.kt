package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.RecipeWithServings
import kotlinx.coroutines.rx2.await

suspend fun MealPlanRepository.deleteRecipeFromMealPlan(recipe: RecipeWithServings) {
    // The item is matched on plan id, mealItemId, meal, day and item type, and the function
    // suspends until the lookup completes.
    return findMealPlanItem(
        recipe.mealPlanItem.mealPlanId,
        recipe.mealItemId,
        recipe.mealPlanItem.meal,
        recipe.mealPlanItem.day,
        recipe.mealPlanItem.itemType
    ).await()
}
