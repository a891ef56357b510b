/*
 * Shows one lazy-list row of two texts: a number that formatLossPlanValue builds from the current
 * fraction and the plan's lossPlan and isFixed, then a unit label whose string resource comes from
 * the same lossPlan.
 */
package app.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme2.LocalQuabetroColors
import theme2.AppTypography2
import app.util5.formatLossPlanValue
import lossplan.pointsUnitRes

/**
 * Keeps fraction as a State so the number text reads it during composition and redraws whenever
 * that state changes.
 */
internal class PlanSummaryItem(
    private val planState: ServingState,
    private val fraction: State<Float>
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The fraction state is a Float but the formatter takes a Double, so it is widened
            // here.
            Text(
                text = formatLossPlanValue(
                    fraction.value.toDouble(),
                    planState.lossPlan,
                    planState.isFixed,
                ),
                color = LocalQuabetroColors.current.secondaryBlackTextColor,
                style = AppTypography2.display4
            )

            Text(
                text = stringResource(planState.lossPlan.pointsUnitRes()),
                color = LocalQuabetroColors.current.secondaryBlackTextColor,
                style = AppTypography2.display4
            )
        }
    }
}
