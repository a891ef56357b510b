package com.quabetro.search.fooddetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.foodlog.FoodEntryRow
import app.foodlog.ServingSizeSectionData

/**
 * The food detail list's serving row and, where the food is logged to the diary, its meal and day rows
 * (FoodEntryRow): a tap on the serving or the day opens its picker, a meal tapped is the meal it is logged to.
 */
internal class ServingAndDateRowsItem(
    private val viewModel: FoodDetailViewModel,
    private val onServingRowClicked: () -> Unit,
    private val onDateRowClicked: () -> Unit,
    private val viewState: State<FoodDetailViewState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val state = viewState.value
        val flow = viewModel.flow
        FoodEntryRow(
            data = ServingSizeSectionData(
                points = state.trackPoints,
                selectedServingSize = state.trackServingInfo.servingQuantity.toString(),
                selectedServingUnit = state.trackServingInfo.servingSize,
                selectedDate = state.trackDate,
                selectedMealType = state.trackMealType,
            ),
            // A meal plan or a recipe takes the food without a day or a meal of the diary.
            enableFoodLog = flow !is FoodDetailFlow.AddToMealPlan && flow !is FoodDetailFlow.EditFromMealPlan &&
                flow !is FoodDetailFlow.AddToRecipe,
            onServingRowClicked = onServingRowClicked,
            onDateRowClicked = onDateRowClicked,
            onMealTypeClicked = viewModel::setMealType,
        )
    }
}
