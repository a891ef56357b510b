package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

suspend fun MealPlanFinishedAction(
    viewModel: SpoonacularDetailViewModel,
    onMealPlanActionFinished: () -> Unit
) {
    // The callback runs only after refresh returns, never before it.
    viewModel.refresh()
    onMealPlanActionFinished()
}
