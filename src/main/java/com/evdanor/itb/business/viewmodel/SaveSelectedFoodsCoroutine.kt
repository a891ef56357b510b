/*
 * Clears the view model's selections, stores the chosen foods as recent under the user's meal plan
 * and reloads recent searches. Any failure other than cancellation becomes an error message on
 * searchTrigger.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import java.util.concurrent.CancellationException

internal class SaveSelectedFoodsCoroutine(
    private val viewModel: SearchV2ViewModel,
    private val selectedFoods: List<Food>,
) {
    suspend operator fun invoke() {
        try {
            // Selections are cleared before the repository call, so they are gone even when the
            // save fails.
            viewModel.clearSelections()

            val currentUser = viewModel.getCurrentUser()
            // A missing user or a null lossPlan falls back to CALORIE_COMMAND.
            val mealPlan = currentUser?.lossPlan ?: MealPlan2.CALORIE_COMMAND

            viewModel.foodRepository.updateRecentFoods(selectedFoods, mealPlan)

            viewModel.reloadRecentSearches()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
            if (e is CancellationException) throw e
            // handleException must return an ApiException, or the cast throws out of the catch
            // block.
            val apiException = ErrorHandler.handleException(e) as ApiException

            // A null errorMessage is emitted as an empty string.
            viewModel.searchTrigger.emit(apiException.errorMessage.orEmpty())
        }
    }
}
