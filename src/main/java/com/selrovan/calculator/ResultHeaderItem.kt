/*
 * Draws the calculator's result in a lazy list as a square, bordered card. The points value is
 * shown in large display type above its unit in smaller display type, both centred. It reads the
 * view state during composition, so both texts follow state changes.
 */
package com.selrovan.calculator

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

class ResultHeaderItem(private val state: State<CalculatorViewState>) {

    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f, false)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.currentQuabetroColors.selectByTheme(
                        ThemeDefaults.onPrimaryText,
                        ThemeDefaults.darkPrimary
                    ),
                    shape = RoundedCornerShape(20.dp),
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.value.points,
                style = AppTypography2.display1,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            )
            Text(
                text = state.value.pointsUnit,
                style = AppTypography2.display4,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            )
        }
    }
}
