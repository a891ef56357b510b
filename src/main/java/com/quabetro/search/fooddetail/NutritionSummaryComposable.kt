/*
 * Shows the NutritionFacts panel inside a lazy list item, passing on the current nutrition values
 * and pro status from the shared view state.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.foodlog.NutritionFacts
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

internal class NutritionSummaryComposable(
    val summaryState: State<FoodDetailViewState>,
) {
    /**
     * The LazyItemScope parameter is not read.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Clip is applied before background, so the themed fill follows the 15dp rounded corners.
        // The 0.5dp border color switches between borderGray and lightPrimary by theme. Reading
        // summaryState.value here recomposes the panel when the state changes.
        NutritionFacts(
            Modifier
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
            summaryState.value.nutritionalInfo,
            summaryState.value.isPro,
        )
    }
}
