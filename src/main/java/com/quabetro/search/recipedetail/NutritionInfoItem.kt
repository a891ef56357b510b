package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
) : eg.c<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifier = Modifier.padding(horizontal = 20.dp)
        // Values are read from uiState during composition, so this row recomposes when they
        // change. The serving quantity is passed as text.
        val data = ServingSizeSectionData(
            uiState.value.trackPoints,
            uiState.value.trackServingInfo.servingQuantity.toString(),
            uiState.value.trackServingInfo.servingSize,
            uiState.value.trackDateString,
            uiState.value.trackMealType,
        )
        FoodEntryRow(
            modifier = modifier,
            data = data,
            isShowSection = viewModel.flow !is RecipeDetailFlow.MealPlanEdit && viewModel.flow !is RecipeDetailFlow.ModifyCustomRecipe,
            removeAction = onRemoveAction,
            mainAction = onMainAction,
            selectMealType = SelectMealTypeReference(viewModel),
        )
    }
}
