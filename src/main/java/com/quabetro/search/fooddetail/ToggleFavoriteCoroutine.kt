package com.quabetro.search.fooddetail

import analytics.EventBus2
import app.analytics2.FoodFavoritedEvent
import foodmodel.FoodHolder

internal suspend fun FoodDetailProdViewModel.toggleFavoriteCoroutine() {
    // Marking isSynced false queues the changed favorite flag for sync under the current user.
    val newFood = resolveFoodId(null).copy().apply {
        isFavorite = !isFavorite
        isSynced = false
        userId = userProvider.getUser()?.id
    }
    // Saving first means a failing save leaves food and UI state unchanged.
    foodRepository.saveFoods(listOf(newFood))
    food = newFood
    _uiState.value = _uiState.value.copy(
        foodModel = FoodHolder(newFood, getLossPlan(), isDecimalsEnabled())
    )
    // Analytics fire only on favoriting, never on unfavoriting.
    if (newFood.isFavorite) {
        EventBus2.dispatchAll(
            FoodFavoritedEvent(
                id = newFood.id,
                name = newFood.name.orEmpty(),
                initiatedFrom = "Details",
                brandId = newFood.getFoodBrandId(),
                brandName = newFood.brandName ?: newFood.foodBrand
            )
        )
    }
}
