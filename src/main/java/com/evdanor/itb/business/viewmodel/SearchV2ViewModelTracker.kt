/*
 * Stores the query as the view model's last query, then sends one AddFoodSearch event with the
 * meal, the current tab's name and the search key.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AddFoodSearch
import app.analytics2.EventBus2

class SearchV2ViewModelTracker(private val viewModel: SearchV2ViewModel) {
    suspend fun track(query: String) {
        viewModel.lastQuery = query
        EventBus2.dispatchAll(
            AddFoodSearch(
                query = query,
                meal = viewModel.mealType.toMealString(),
                type = viewModel.getCurrentTab().name,
                source = viewModel.searchKey,
            ),
        )
    }
}
