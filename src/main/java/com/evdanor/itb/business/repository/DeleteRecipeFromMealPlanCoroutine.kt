package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.RecipeWithServings

/** The recipe detail's removal of a recipe from the meal plan being edited, as its one caller builds it. */
class DeleteRecipeFromMealPlanCoroutine(
    private val repository: MealPlanRepository,
    private val recipe: RecipeWithServings,
) {
    fun run() = recipe.mealPlanItem.let { repository.mealPlanDao.deleteItem(it.mealPlanId, it.itemType, it.itemId, it.meal, it.day) }
}
