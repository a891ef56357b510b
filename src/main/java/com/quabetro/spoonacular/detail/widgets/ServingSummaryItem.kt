/*
 * Composes the serving, date and meal-type row of the recipe detail screen from view-model flows.
 * Date text, serving text and serving info are collected as Compose state, so each new emission
 * recomposes the row with fresh data.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.search.SearchOptionClickAction
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.createfood.ClickHandler
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import actionstate.MealPlanState
import app.foodlog.FoodEntryRow
import app.foodlog.ServingSizeSectionData

@Composable
fun LazyItemScope.ServingSummaryItem(
    viewModel: SpoonacularDetailViewModel,
    onSectionClicked: () -> Unit,
    onMealTypeChanged: (Any?) -> Unit,
    mealTypeState: State<MealType?>,
) {
    val modifier = Modifier.padding(horizontal = 20.dp)
    val dateStr by viewModel.dateText.collectAsState()
    val sectionText by viewModel.servingText.collectAsState()
    val servingInfo by viewModel.getServingInfo().collectAsState()
    // The meal type from mealTypeState wins; only when it is null does the view model's
    // mealTypeState value fill in.
    val data = ServingSizeSectionData(
        points = sectionText,
        selectedServingSize = servingInfo.servingQuantity.toString(),
        selectedServingUnit = servingInfo.servingSize,
        selectedDate = dateStr,
        selectedMealType = mealTypeState.value ?: viewModel.mealTypeState.value,
    )
    val actionState = viewModel.actionState
    // Food logging is enabled unless the action state is already Success or Error; actionState is
    // read directly rather than collected.
    val enabled = actionState !is MealPlanState.Success && actionState !is MealPlanState.Error
    // remember, keyed on each callback, rebuilds the click handler only when that callback
    // instance changes.
    FoodEntryRow(
        modifier = modifier,
        data = data,
        enableFoodLog = enabled,
        onServingRowClicked = remember(onSectionClicked) { ClickHandler(onSectionClicked, 3) }.let { click -> { click(); Unit } },
        onDateRowClicked = remember(onMealTypeChanged) { SearchOptionClickAction(onMealTypeChanged, 4) },
        onMealTypeClicked = viewModel::setMealType,
    )
}
