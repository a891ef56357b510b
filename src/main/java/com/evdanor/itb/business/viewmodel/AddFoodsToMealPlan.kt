/*
 * Adds a batch of foods to one meal of a meal plan and reports the outcome through callbacks
 * instead of throwing. run first makes sure each partner food has a local id, then writes all
 * foods through the view model's food repository. It then builds one serving-based plan item per
 * food for the given plan id, day and meal. Any exception from either write is caught and passed
 * to onError.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import kotlinx.coroutines.rx2.await

class AddFoodsToMealPlan (
    private val foods: List<Food>,
    private val viewModel: SeeAllBrandFoodViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val id: String,
    private val day: Int,
    private val meal: Int
) {
    suspend fun run() {
        try {
            if (foods.isNotEmpty()) {
                val repo = viewModel.foodRepository
                val updated = ArrayList<Food>(foods.size)
                for (f in foods) {
                    // has is true when the food has no local id yet; only foods that also carry a
                    // partner id go through createFood.
                    val has = f.id.isEmpty()
                    val hasPartner = !f.partnerId.isNullOrEmpty()
                    // partner foods without a local id are created first to obtain one
                    val foodToWrite = if (has && hasPartner) {
                        // The food object is changed in place, so the second loop over foods sees
                        // the new id as well.
                        f.id = repo.createFood(f).id
                        f
                    } else {
                        f
                    }
                    updated.add(foodToWrite)
                }
                repo.insertFoods(updated)

                val items = ArrayList<MealPlanItem>(foods.size)
                for (f in foods) {
                    // The third argument is 3 for custom foods and 1 for every other source, and
                    // each item is fixed at 1.0 servings.
                    items.add(
                        MealPlanItem(
                            id,
                            f.id,
                            if (f.sourceType == FoodSource.CUSTOM) 3 else 1,
                            day,
                            MealType.fromInt(meal),
                            "servings",
                            1.0
                        )
                    )
                }
                viewModel.mealPlanRepository.addMealPlanItems(items)
            }
            onSuccess.invoke()
        } catch (e: Exception) {
            // Falls back from the localized message to the plain message to a fixed text, so
            // onError always gets a non-null string.
            onError.invoke(e.localizedMessage ?: e.message ?: "Unknown error")
        }
    }
}
