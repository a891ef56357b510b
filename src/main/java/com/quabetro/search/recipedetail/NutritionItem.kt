package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nutrition.buildRows
import nutrition.showServingSection

/**
 * Rows are rebuilt from state.value.nutrients on each recomposition, not once when the item is
 * created.
 */
fun NutritionItem(state: State<NutrientItem>): @Composable LazyItemScope.() -> Unit = {
    showServingSection(
        Modifier.padding(horizontal = 20.dp),
        state.value.nutrients.buildRows(),
        state.value.enabled
    )
}
