/*
 * Supplies the two section headings of the nutrition form, each drawn as title1 text in the
 * theme's primary text color.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import theme2.AppTypography2 as AppTypography
import theme2.LocalQuabetroColors

internal enum class NutritionSectionHeader {
    FOOD_INFORMATION {
        @Composable
        override operator fun invoke(scope: LazyItemScope) {
            Text(
                text = stringResource(R.string.food_information),
                style = AppTypography.title1,
                color = LocalQuabetroColors.current.primaryTextColor
            )
        }
    },

    NUTRITION_INFORMATION {
        @Composable
        override operator fun invoke(scope: LazyItemScope) {
            Text(
                text = stringResource(R.string.nutrition_information),
                style = AppTypography.title1,
                color = LocalQuabetroColors.current.primaryTextColor
            )
        }
    };

    /**
     * Each constant overrides this, so a lazy list item can call a heading directly, as in
     * NUTRITION_INFORMATION(this); neither override uses the scope it receives.
     */
    @Composable
    abstract operator fun invoke(
        scope: LazyItemScope
    )
}
