/*
 * Draws the meal title heading and a meal-type selector as one lazy-list item, indented 20 dp with
 * 5 dp between the two rows. The selector shows the meal type from the state passed in and
 * forwards clicks to setMealType on the view model, so the item keeps no state of its own.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import com.selrovan.compose.widgets.MealTypeSelector
import theme2.AppTypography2
import theme2.ThemeDefaults

class MealTitleItem(
    private val uiState: CreateRecipeState,
    private val viewModel: CreateRecipeProdViewModel,
) {
    /**
     * Being an operator extension on LazyItemScope, this can only be called with a LazyItemScope
     * receiver, such as inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Colour and text style come from ThemeDefaults and AppTypography2, not from
            // MaterialTheme.
            Text(
                text = stringResource(id = R.string.meal_title),
                color = ThemeDefaults.onPrimaryText,
                style = AppTypography2.title2
            )
            // The selection shown always comes from uiState. A pick is sent to the view model and
            // appears only after the view model's state reflects it.
            MealTypeSelector(
                Modifier,
                selectedMealType = uiState.mealType,
                onMealTypeClicked = {
                    viewModel.setMealType(it)
                }
            )
        }
    }
}
