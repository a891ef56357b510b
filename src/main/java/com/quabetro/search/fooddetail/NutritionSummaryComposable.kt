package com.quabetro.search.fooddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nutrition.NutritionFacts
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

internal class NutritionSummaryComposable(
    val summaryState: State<FoodDetailUiState>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // Clip comes before the background so the fill follows the 15dp corners; the border uses
        // the same shape so its outline lines up.
        NutritionFacts(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(LocalQuabetroColors.current.componentBackground)
                .border(
                    0.5.dp,
                    LocalQuabetroColors.current.selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary
                    ),
                    RoundedCornerShape(15.dp)
                ),
            nutritionalInfo = summaryState.value.nutritionalInfo,
            isPro = summaryState.value.isPro,
        )
    }
}
