package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.TrackerRepository

/**
 * The repositories a meal plan's imports save through, handed to its mappers together
 * (written from its callers: `ImportRecipesMapper`, `MealPlanActionMapper`, `HomeViewModel`'s meal plan card).
 */
class MealPlanRepositories(
    val recipeRepository: RecipeRepository,
    val foodRepository: FoodRepository,
    val trackerRepository: TrackerRepository,
)
