package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.entities.ItemType
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * The search's add step in meal plan mode (OnTrackReference): the picked foods and recipes go to
 * [mealPlanId] at [day] and [meal], one serving each, as AddFoodsToMealPlan adds brand foods.
 */
class AddToMealSuspendLambda(
    private val foods: List<Food>,
    private val viewModel: SearchV2ViewModel,
    private val recipes: List<Recipe>,
    private val user: User,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val mealPlanId: String,
    private val day: Int,
    private val meal: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val items = ArrayList<MealPlanItem>(foods.size + recipes.size)
            for (food in foods) {
                // Partner foods without a local id are created first to obtain one.
                if (food.id.isEmpty() && !food.partnerId.isNullOrEmpty()) {
                    food.id = viewModel.foodRepository.createFood(food).id
                }
                items.add(MealPlanItem(mealPlanId, food.id, if (food.sourceType == FoodSource.CUSTOM) ItemType.CUSTOM_FOOD else ItemType.FOOD, day, MealType.fromInt(meal), "servings", 1.0))
            }
            if (foods.isNotEmpty()) viewModel.foodRepository.insertFoods(foods)
            for (recipe in recipes) {
                items.add(MealPlanItem(mealPlanId, recipe.id, ItemType.RECIPE, day, MealType.fromInt(meal), "servings", 1.0))
            }
            viewModel.mealPlanRepository.addMealPlanItems(items)
            viewModel.clearSelections()
            onSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.localizedMessage ?: e.message ?: "Unknown error")
        }
    }
}
