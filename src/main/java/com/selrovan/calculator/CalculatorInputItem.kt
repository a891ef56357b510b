/*
 * Lazy-list item that shows the nutrition editor for the calculator. It takes the nutrition values
 * and the field list from the view state and sends each nutrient change to the view model through
 * a FragmentCallbackLambda built with 9. Reading state.value during composition makes the editor
 * recompose when the state changes.
 */
package com.selrovan.calculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import app.foodlog.NutritionEditor

class CalculatorInputItem(
    private val state: State<CalculatorViewState>,
    private val viewModel: CalculatorViewModel,
) {

    @Composable
    fun LazyItemScope.Content() {
        NutritionEditor(
            modifier = Modifier
                .fillMaxWidth(),
            nutrition = state.value.nutrition,
            fields = state.value.nutritionFields,
            onNutrientChange = FragmentCallbackLambda(viewModel, 9),
        )
    }
}
