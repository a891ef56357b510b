/*
 * Draws a one-line filter bar: a label followed by two toggle-style buttons, one for each brand
 * filter value. The filter passed in only decides which button shows as enabled. The row keeps no
 * state and reports taps through didSelectFilter, so the caller must update the filter and
 * recompose before the highlight moves.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import com.selrovan.compose.widgets.spacerWidth
import theme2.LocalQuabetroColors
import theme2.AppTypography2

object FilterRowComposables {
    @Composable
    fun FilterRow(
        modifier: Modifier,
        filter: FilterBrandType,
        didSelectFilter: (FilterBrandType) -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.filter),
                color = LocalQuabetroColors.current.primaryTextColor,
                style = AppTypography2.subtitle2
            )
            // Puts a gap of 10.0 between the label and the first button; the two buttons get no
            // spacing from this row.
            spacerWidth(10.0)
            SearchButtons.TitleButton(
                Modifier,
                title = stringResource(R.string.all),
                isEnabled = filter == FilterBrandType.ALL,
                onClicked = { didSelectFilter(FilterBrandType.ALL) }
            )
            SearchButtons.TitleButton(
                Modifier,
                title = stringResource(R.string.branded_foods_and_restaurants),
                isEnabled = filter == FilterBrandType.BRAND_FOODS_RESTS,
                onClicked = { didSelectFilter(FilterBrandType.BRAND_FOODS_RESTS) }
            )
        }
    }
}
