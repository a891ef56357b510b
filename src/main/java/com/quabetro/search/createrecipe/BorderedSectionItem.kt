/*
 * Renders the recipe's nutrition summary as a lazy-list item inside a rounded card. The card is
 * padded horizontally, clipped, filled with the component background, and then outlined with a
 * thin border whose color comes from selectByTheme.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedBorder
import androidx.media3.datasource.cache.roundedClip
import app.foodlog.NutritionFacts
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

internal class BorderedSectionItem(
    private val uiState: CreateRecipeState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 20.dp)
        val cornerRadius = 15.dp
        // The clip comes before the background, so the fill follows the 15 dp corners instead of
        // leaving square edges. The border reuses the same radius.
        val clipped = modifier.roundedClip(cornerRadius)
        NutritionFacts(
            clipped.background(MaterialTheme.currentQuabetroColors.componentBackground).roundedBorder(
                cornerRadius,
                0.5.dp,
                MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary),
            ),
            uiState.nutrition,
            true,
        )
    }
}
