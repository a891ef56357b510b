/*
 * Supplies a lazy-list heading item showing the recipe_ingredients string in heading2 style. It
 * spans the full width, with 20dp of padding above and below and none at the sides.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import theme2.AppTypography2

object RecipeIngredientsHeader {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            stringResource(R.string.recipe_ingredients),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 20.dp),
            style = AppTypography2.heading2,
        )
    }
}
