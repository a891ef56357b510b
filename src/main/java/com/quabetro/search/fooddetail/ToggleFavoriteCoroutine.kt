/*
 * Flips the current food's favorite flag on a copy and marks the copy unsynced for the cached
 * user. It then saves the copy, sets it as the view-model's food and wraps it in a new UI state.
 * An analytics event is sent only when the food has just become a favorite.
 */
package com.quabetro.search.fooddetail

import app.analytics2.EventBus2
import app.analytics2.FoodFavorited
import foodmodel.FoodHolder

internal suspend fun FoodDetailProdViewModel.toggleFavoriteCoroutine() {
    val newFood = resolveFoodId(null).copy().apply {
        isFavorite = !isFavorite
        isSynced = false
        userId = userProvider.getCachedUser()?.id
    }
    foodRepository.saveFoods(listOf(newFood))
    food = newFood
    mutableUiState.value = mutableUiState.value.copy(
        foodModel = FoodHolder(newFood, userLossPlan, isDecimalsEnabled())
    )
    // Unfavoriting sends no event.
    if (newFood.isFavorite) {
        EventBus2.dispatchAll(
            FoodFavorited(
                id = newFood.id,
                foodName = newFood.name.orEmpty(),
                method = "Details",
                brandId = newFood.foodBrandId,
                brandName = newFood.brandName ?: newFood.foodBrand
            )
        )
    }
}
