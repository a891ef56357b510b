/*
 * Draws one lazy-list row with a themed switch for the zero-bites setting, followed by its label.
 * The row reads the flag from the given state and sends each change to the view model.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Declared on a LazyItemScope receiver, so it can only be called from inside an item block of a
 * lazy list.
 */
@Composable
internal fun LazyItemScope.ZeroBitesRowItem(
    viewModel: FoodDetailViewModel,
    uiState: State<FoodDetailViewState>
) {
    // The switch and label stay packed at the row's start edge, and vertical centering lines the
    // label up with the middle of the switch.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Controlled switch: its position comes only from isZeroBites in the state, so a tap shows
        // no change until setZeroBites updates the view state.
        Switch(
            checked = uiState.value.isZeroBites,
            onCheckedChange = viewModel::setZeroBites,
            colors =
            SwitchDefaults.colors(
                checkedThumbColor = ThemeDefaults.white,
                checkedTrackColor = ThemeDefaults.outlineGray,
                uncheckedTrackColor = ThemeDefaults.darkPrimary
            )
        )
        // The label comes from string resources and its color from the theme colors provided to
        // the composition.
        Text(
            text = stringResource(id = R.string.zero_bites_food),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.title2
        )
    }
}
