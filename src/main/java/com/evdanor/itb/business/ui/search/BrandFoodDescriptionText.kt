/*
 * Renders a food's description as a one-line label in a composable that takes the composer and
 * change flags itself, so it can skip its whole group when recomposition is not needed.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.BrandFood
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults as AppColors

class BrandFoodDescriptionText(val brandFood: BrandFood) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null description shows as an empty label, text beyond one line is cut off, and the
            // colour depends on whether the current palette is light.
            Text(
                text = brandFood.description ?: "",
                modifier = Modifier.padding(top = 2.dp),
                color = if (LocalQuabetroColors.current.isLight) AppColors.darkPrimary else AppColors.accentBlue,
                maxLines = 1,
                style = AppTypography2.label2,
            )
        }
    }
}
