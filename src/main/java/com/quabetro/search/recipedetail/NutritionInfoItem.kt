/*
 * Builds the tracking row of the recipe detail list by copying points, serving, date and meal type
 * from the current view state into ServingSizeSectionData and passing it to FoodEntryRow with the
 * click callbacks.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.foodlog.FoodEntryRow
import app.foodlog.ServingSizeSectionData

internal class NutritionInfoItem(
    private val viewModel: RecipeDetailViewModel,
    private val onRemoveAction: () -> Unit,
    private val onMainAction: () -> Unit,
    private val uiState: State<RecipeDetailViewState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 20.dp)
        // Reading uiState.value during composition makes this item recompose whenever the view
        // state is replaced.
        val data = ServingSizeSectionData(
            uiState.value.trackPoints,
            uiState.value.trackServingInfo.servingQuantity.toString(),
            uiState.value.trackServingInfo.servingSize,
            uiState.value.trackDateString,
            uiState.value.trackMealType,
        )
        // Logging is turned off in the MealPlanEdit and ModifyCustomRecipe flows; serving taps go
        // to onRemoveAction, date taps to onMainAction, and meal type picks write straight into
        // the view model state.
        FoodEntryRow(
            modifier = modifier,
            data = data,
            enableFoodLog = viewModel.flow !is RecipeDetailFlow.MealPlanEdit && viewModel.flow !is RecipeDetailFlow.ModifyCustomRecipe,
            onServingRowClicked = onRemoveAction,
            onDateRowClicked = onMainAction,
            onMealTypeClicked = SelectMealTypeReference(viewModel),
        )
    }
}
