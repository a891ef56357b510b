package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.enums.MealPlan2
import di.Logger2
import java.util.concurrent.CancellationException

internal suspend fun SearchV2ViewModel.updateSearchResults() {
    try {
        // Users without a loss plan fall back to CALORIE_COMMAND.
        foodRepository.addRecentFoods(foods.value, getCurrentUser()?.lossPlan ?: MealPlan2.CALORIE_COMMAND)
    } catch (e: Exception) {
        // Cancellation is rethrown without being logged; any other failure is logged and
        // swallowed.
        if (e !is CancellationException) {
            Logger2.logError(e)
        } else {
            throw e
        }
    }
}
