/*
 * Marks each chosen food as unsynced, owned by the user and favorited or not, then saves the whole
 * list through the repository and clears the view model's selection. A food with an empty id but a
 * partner id is first created through the repository so that it gets an id. Favoriting sends one
 * analytics event per food. Failures other than cancellation become an error message, and the
 * empty-state flag is reset in every case.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsDispatcher
import app.analytics2.FoodFavorited
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import java.util.concurrent.CancellationException

internal suspend fun SeeAllBrandFoodViewModel.addSelectedFoods(selectedFoods: List<Food>, isFavorite: Boolean, user: User, analyticsManager: AnalyticsDispatcher) {
    try {
        for (it in selectedFoods) {
            // Partner foods without a local id are created first to obtain one
            if (it.id.isEmpty()) {
                val partnerId = it.partnerId
                // A food with an empty id and no partner id keeps its empty id and is still
                // inserted below.
                if (!partnerId.isNullOrEmpty()) {
                    val createdFood = foodRepository.createFood(it)
                    it.id = createdFood.id
                }
            }

            it.isSynced = false
            it.isFavorite = isFavorite
            it.userId = user.id

            if (!isFavorite) {
                continue
            }

            val id = it.id
            val name = it.name ?: ""
            analyticsManager.dispatch(
                FoodFavorited(
                    id = id,
                    foodName = name,
                    method = "Multi-Select",
                    brandId = "",
                    brandName = ""
                )
            )
        }

        // The insert runs only after the loop, so it sees every updated field. An exception
        // earlier skips both the insert and the clearing of the selection.
        foodRepository.insertFoods(selectedFoods)

        this.selectedFoods.value = emptyList()
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine actually stops instead of being reported as an
        // error message.
        if (e is CancellationException) {
            throw e
        }
        val errorMessage = (ErrorHandler.handleException(e) as ApiException).errorMessage
        errorMessages.emit(errorMessage ?: "")
    } finally {
        showEmptyState.value = false
    }
}
