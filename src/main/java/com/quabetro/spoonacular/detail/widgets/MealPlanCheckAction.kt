/*
 * Calls onMealPlanActionFinished only when viewModel.canRate() returns true; otherwise it does
 * nothing.
 */
package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

suspend fun MealPlanCheckAction(
    viewModel: SpoonacularDetailViewModel,
    onMealPlanActionFinished: () -> Unit
) {
    if (viewModel.canRate()) {
        onMealPlanActionFinished()
    }
}
