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

/**
 * The text colour comes from LocalQuabetroColors at composition time, so it follows the
 * surrounding theme. The 20dp start inset matches the grid's outer padding.
 */
internal val FeaturedTitleText: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        stringResource(R.string.featured),
        Modifier.padding(start = 20.dp, top = 10.dp),
        style = AppTypography2.heading2.copy(
            color = LocalQuabetroColors.current.primaryTextColor,
        ),
    )
}
