/*
 * Shows a rounded, bordered summary card with the animated point total and its unit, then a
 * divider, then the serving size view. The total comes from `calculatePoints` over the current
 * serving info inside a derived state, and `animateFloatAsState` animates it. Each frame's value
 * is formatted according to the loss plan and the fixed flag. The serving size view gets the food,
 * its serving size and an action handler built from the same state.
 */
package app.points.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.compose.widgets.ServingSizeView
import theme2.AppTypography2
import theme2.QuabetroTheme
import theme2.ThemeDefaults
import app.util5.formatLossPlanValue
import lossplan.pointsUnitRes

@Composable
fun PointsSummary(
    mod: Modifier,
    state: ServingState,
    calculatePoints: Function1<ServingInfo, Double>,
) {
    // Keyless `remember`: the first `state` and `calculatePoints` are kept, and a recompute
    // happens only when state read by `getServingInfo()` changes.
    val totalPoints = remember { derivedStateOf { calculatePoints(state.getServingInfo()) } }

    // Retargets on every change of the total, so intermediate frames show in-between values.
    val pointsState = animateFloatAsState(
        targetValue = totalPoints.value.toFloat(),
        label = "Bites animation",
    )

    // `RoundedCornerShape(20)` means 20 percent of the shorter side, and the border colour
    // switches with the theme through `selectByTheme`.
    Column(
        mod.background(QuabetroTheme.LocalQuabetroColors.current.componentBackground)
            .border(
                1.dp,
                QuabetroTheme.LocalQuabetroColors.current.selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary),
                RoundedCornerShape(20),
            ),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Row(
            Modifier,
            Arrangement.spacedBy(4.dp),
            Alignment.Top,
        ) {
            // The animated Float goes back to Double before formatting, so each frame is formatted
            // with the loss plan rules rather than only the final total.
            Text(
                text = formatLossPlanValue(pointsState.value.toDouble(), state.lossPlan, state.isFixed),
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = QuabetroTheme.LocalQuabetroColors.current.secondaryBlackTextColor,
                style = AppTypography2.display4,
            )
            // The unit label's string resource is picked from the loss plan, so it follows the
            // same plan as the number beside it.
            Text(
                text = stringResource(state.lossPlan.pointsUnitRes()),
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = QuabetroTheme.LocalQuabetroColors.current.secondaryBlackTextColor,
                style = AppTypography2.display4,
            )
        }
        // Uses the same theme-dependent colour as the card border.
        HorizontalDivider(
            color = QuabetroTheme.LocalQuabetroColors.current
                .selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary),
        )
        // Read directly here, not through the derived total.
        val servingInfo = state.getServingInfo()
        val food = state.food
        // Falls back to the literal "servings" when the safe-call chain yields null, for example
        // when there is no food.
        val servingSize = food?.servingSize ?: "servings"
        val isCustom = state.isCustom
        // A new handler is built on each recomposition, holding the state and the
        // `MEAL_PLAN_SERVING_INFO` type.
        val onChipAction = CommunityActionHandler(state, CommunityActionHandler.HandlerType.MEAL_PLAN_SERVING_INFO)
        ServingSizeView(servingInfo, servingSize, food, isCustom, onChipAction)
    }
}
