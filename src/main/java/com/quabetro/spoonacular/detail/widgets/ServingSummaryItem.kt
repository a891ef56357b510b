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
import mealplan.MealPlanStateError
import mealplan.MealPlanStateSuccess
import app.foodlog.FoodEntryRow
import app.foodlog.ServingSizeSectionData

@Composable
fun LazyItemScope.ServingSummaryItem(
    viewModel: SpoonacularDetailViewModel,
    onSectionClicked: () -> Unit,
    onMealTypeChanged: (MealType) -> Unit,
    mealTypeState: State<MealType?>,
) {
    val modifier = Modifier.padding(horizontal = 20.dp)
    // Each flow is collected as state, so a new date, serving text or serving info recomposes this
    // item.
    val dateStr by viewModel.getDateText().collectAsState()
    val sectionText by viewModel.getServingText().collectAsState()
    val servingInfo by viewModel.getServingInfo().collectAsState()
    val data = ServingSizeSectionData(
        servingText = sectionText,
        quantity = servingInfo.servingQuantity.toString(),
        serving = servingInfo.servingSize,
        dayText = dateStr,
        mealTypeSelected = mealTypeState.value,
    )
    val actionState = viewModel.actionState
    // The row is disabled once actionState is a success or an error; any other state leaves it
    // enabled.
    val enabled = actionState !is MealPlanStateSuccess && actionState !is MealPlanStateError
    // remember keyed on each callback keeps the same handler until that callback instance changes.
    FoodEntryRow(
        modifier = modifier,
        servingSize = data,
        enabled = enabled,
        onSectionClicked = remember(onSectionClicked) { ClickHandler(onSectionClicked, 3) },
        onMealTypeMenuClicked = remember(onMealTypeChanged) { SearchOptionClickAction(onMealTypeChanged, 4) },
        onLossPlanSelected = viewModel::selectMealType,
    )
}
