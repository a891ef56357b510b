package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors

object RecommendedHeaderItem {
    /**
     * The 20dp start inset matches GridDividerItem's side inset, so the header and dividers line
     * up. The color comes from LocalQuabetroColors, so it follows the current theme.
     */
    val onRender: @Composable LazyGridItemScope.() -> Unit
        get() = {
            Text(
                modifier = Modifier.padding(start = 20.dp),
                text = stringResource(id = R.string.recommended),
                style = AppTypography2.heading2.copy(color = LocalQuabetroColors.current.primaryTextColor)
            )
        }
}
