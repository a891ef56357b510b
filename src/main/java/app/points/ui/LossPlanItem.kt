/*
 * Shows a loss plan amount beside its unit label, in a top-aligned row with 4dp spacing, with both
 * texts in the same secondary color and display style.
 */
package app.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util5.formatLossPlanValue
import lossplan.pointsUnitRes
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * Reads amountState.value during composition, so each change to that State recomposes the row. The
 * Float is widened to Double before formatting, and state.lossPlan selects both the formatted
 * amount and the unit string resource.
 */
@Composable
fun LossPlanItem(state: ServingState, amountState: State<Float>) {
    // Set up a Row Layout
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Calculate the text amount
        val amount = formatLossPlanValue(
            amountState.value.toDouble(),
            state.lossPlan,
            state.isFixed
        )

        // Create a text label with the amount
        Text(
            text = amount,
            color = LocalQuabetroColors.current.secondaryBlackTextColor,
            style = AppTypography2.display4
        )

        // Create a second label with the loss plan
        Text(
            text = stringResource(state.lossPlan.pointsUnitRes()),
            color = LocalQuabetroColors.current.secondaryBlackTextColor,
            style = AppTypography2.display4
        )
    }
}
