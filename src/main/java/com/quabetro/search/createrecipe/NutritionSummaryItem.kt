/*
 * Shows the recipe's calories and macros as a ring summary inside a rounded, bordered box for use
 * as a lazy list item. All values come from the nutrition held in CreateRecipeState.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.MacrosRingData
import com.selrovan.compose.widgets.MacroSummary
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

class NutritionSummaryItem(
    private val uiState: CreateRecipeState,
) {
    @Composable
    @Suppress("FunctionNaming")
    operator fun invoke(scope: LazyItemScope) {
        // Modifier order matters here. The outer 20dp padding keeps the border away from the
        // screen edges. The border is drawn around what remains, and the inner 15dp padding
        // separates it from the ring content. The border colour is picked through selectByTheme
        // from two theme grays.
        MacroSummary(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.currentQuabetroColors
                        .selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary),
                    shape = RoundedCornerShape(15.dp),
                )
                .padding(all = 15.dp),
            data = MacrosRingData(
                uiState.nutrition.calories ?: 0.0,
                uiState.nutrition.protein ?: 0.0,
                uiState.nutrition.carbs ?: 0.0,
                uiState.nutrition.totalFat ?: 0.0,
            ),
        )
    }
}
