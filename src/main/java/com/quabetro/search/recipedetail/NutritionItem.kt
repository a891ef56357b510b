/*
 * Builds a lazy-list item that shows the rows buildRows makes from the current state's nutrition,
 * with 20dp side padding.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.foodlog.NutritionRowFactory.Companion.buildRows
import app.foodlog.ServingSizeSection

/**
 * The last argument is the negation of isPro, unlike IngredientsItem, which passes isPro as is.
 */
fun NutritionItem(state: State<RecipeDetailViewState>): @Composable LazyItemScope.() -> Unit = {
    ServingSizeSection(
        Modifier.padding(horizontal = 20.dp),
        buildRows(state.value.nutrition),
        !state.value.isPro
    )
}
