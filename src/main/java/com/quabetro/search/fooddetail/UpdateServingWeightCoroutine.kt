/*
 * Fills in a missing serving weight for a non-custom food by fetching it by id and writing the
 * weight onto the view-model's food. Then it saves the food that resolveFoodId returns and
 * publishes a copy of it.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.business.repository.fetchFoodById
import com.evdanor.itb.common.db.entities.Food
import foodmodel.FoodHolder

internal suspend fun FoodDetailProdViewModel.updateServingWeightCoroutine(food: Food) {
    if (food.servingWeightGrams != null || food.isCustomFood()) {
        return
    }
    // If the fetch finds nothing or there is no current food, the update stops here and nothing is
    // saved.
    val fetched = foodRepository.fetchFoodById(food.id) ?: return
    val existing = this.food ?: return
    existing.setServingWeightGrams(fetched.servingWeightInGrams)
    existing.userId = userProvider.getCachedUser()?.id
    existing.isSynced = false
    val target = resolveFoodId(null)
    foodRepository.saveFoods(listOf(target))
    mutableUiState.value = mutableUiState.value.copy(
        foodModel = FoodHolder(target.copy(), userLossPlan, isDecimalsEnabled())
    )
}
