/*
 * Builds a lazy-list item that shows serving-size nutrition rows from the view model's nutrition
 * flow, recomposing whenever that flow emits.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import app.foodlog.NutritionRowFactory.Companion.buildRows
import app.foodlog.ServingSizeSection
import com.evdanor.itb.common.utils.NutritionalInfo

/**
 * A null nutrition value falls back to a default NutritionalInfo(), so rows are still built.
 * has1Serving is true exactly when isProUser(state) is false.
 */
fun NutritionSummaryItem(
    viewModel: SpoonacularDetailViewModel,
    state: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    val nutrition = viewModel.nutrition.collectAsState().value

    ServingSizeSection(
        modifier = Modifier.padding(horizontal = 20.dp),
        rows = buildRows(nutrition ?: NutritionalInfo()),
        has1Serving = !isProUser(state)
    )
}
