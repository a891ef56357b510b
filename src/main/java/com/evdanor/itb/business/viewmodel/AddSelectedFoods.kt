/*
 * Saves multi-selected foods locally as unsynced entries for the user, setting their favorite flag
 * and logging a favorite event for each food when favoriting. Afterwards it clears the selection,
 * re-emits the current results tab and reloads recent searches. Any other failure is emitted as an
 * error message. The food-fetching flag is cleared on every exit.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsDispatcher
import app.analytics2.FoodFavorited
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import java.util.concurrent.CancellationException

class AddSelectedFoods(
    private val selectedFoods: List<Food>,
    private val viewModel: SearchV2ViewModel,
    private val isFavorite: Boolean,
    private val user: User,
    private val analyticsManager: AnalyticsDispatcher,
) {
    suspend fun run() {
        try {
            for (food in selectedFoods) {
                // Only foods with an empty id and a non-empty partner id are created through the
                // repository first; the returned id is copied onto the same object before the
                // batch insert.
                if (food.id.isEmpty() && !food.partnerId.orEmpty().isEmpty()) {
                    val createdFood = viewModel.foodRepository.createFood(food)
                    food.id = createdFood.id
                }

                food.isSynced = false
                food.isFavorite = isFavorite
                food.userId = user.id

                if (isFavorite) {
                    analyticsManager.dispatch(
                        FoodFavorited(
                            id = food.id,
                            foodName = food.name.orEmpty(),
                            method = "Multi-Select",
                            brandId = "",
                            brandName = ""
                        )
                    )
                }
            }

            viewModel.foodRepository.insertFoods(selectedFoods)
            viewModel.clearSelections()
            viewModel.resultsTab?.let {
                viewModel.pageTrigger.emit(it)
            }
            viewModel.reloadRecentSearches()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting it as an error.
            if (e is CancellationException) {
                throw e
            }
            val errorMessage = (ErrorHandler.handleException(e) as ApiException).errorMessage.orEmpty()
            viewModel.searchTrigger.emit(errorMessage)
        } finally {
            viewModel.isFetchingFoods.set(false)
            // Brand loading ends only once recipe fetching has also finished.
            if (!viewModel.isFetchingRecipes.get()) {
                viewModel.isLoadingBrands.value = false
            }
        }
    }
}
