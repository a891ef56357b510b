package com.quabetro.search.createrecipe

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.MacrosRingData
import com.selrovan.compose.widgets.NutritionSummary
import theme2.QuabetroTheme
import theme2.ThemeDefaults

/**
 * Item showing calorie and macro totals from the state given at construction. Null values are
 * drawn as 0.0 rather than left out.
 */
class NutritionSummaryItem(
    private val uiState: CreateRecipeState,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    @Suppress("FunctionNaming")
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Modifier order sets the spacing: 20dp sits outside the border and 15dp inside it. The
        // rings therefore start 35dp from the item's sides and 15dp inside the border.
        NutritionSummary.MacroSummary(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .border(
                    width = 1.dp,
                    color = QuabetroTheme.currentQuabetroColors(MaterialTheme)
                        .pick(
                            ifUnselected = ThemeDefaults.borderGray,
                            ifSelected = ThemeDefaults.lightPrimary,
                        ),
                    shape = RoundedCornerShape(15.dp),
                )
                .padding(all = 15.dp),
            data = MacrosRingData(
                calories = uiState.nutrition.calories ?: 0.0,
                protein = uiState.nutrition.protein ?: 0.0,
                carbs = uiState.nutrition.carbs ?: 0.0,
                totalFat = uiState.nutrition.totalFat ?: 0.0,
            ),
        )
    }
}
