/*
 * Reloads the food in the view model, then runs the removal callback.
 */
package com.quabetro.search.fooddetail

internal class RemoveFromMealPlanJob(
    private val viewModel: FoodDetailViewModel,
    private val onRemoveFromMealPlan: () -> Unit
) {
    suspend fun execute() {
        viewModel.loadFood()
        onRemoveFromMealPlan()
    }
}
