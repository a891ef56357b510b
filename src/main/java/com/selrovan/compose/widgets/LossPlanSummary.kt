/*
 * Draws a bordered card showing a food's plan value for the chosen serving, with the plan's unit
 * beside it and a serving size picker beneath. The serving lives in servingInfoState.
 * ServingSizeView reports a new size and unit, and the callback writes a new ServingInfo into that
 * state. The derived value then recomputes through source and animates to its new target. The food
 * and its name are read from holder through derived state.
 */
package com.selrovan.compose.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util5.formatLossPlanValue
import app.ixdanex.ViewUtils
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import lossplan.pointsUnitRes

/**
 * source maps a serving to the number shown; lossPlan and imperial only steer its formatting and
 * the unit label.
 */
class LossPlanSummary(
    private val source: (ServingInfo) -> Double,
    private val servingInfoState: MutableState<ServingInfo>,
    private val holder: ServingSizeSelectData,
    private val lossPlan: MealPlan2,
    private val imperial: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Recomputes only when snapshot state that source reads (the serving state) changes. Plain fields
        // changing there would not update the number.
        val bitesState = remember { derivedStateOf { source(servingInfoState.value) } }
        // The animation runs on a Float, so the Double from source loses precision before
        // formatting; the first composition shows the target at once, and later changes ease
        // toward it.
        val animatedValue by animateFloatAsState(targetValue = bitesState.value.toFloat(), label = "Bites animation")

        // These re-read holder only when food or foodName are snapshot state; as plain properties
        // they keep the values read on first composition.
        val foodInEditState = remember { derivedStateOf { holder.food } }
        val foodNameState = remember { derivedStateOf { holder.foodName } }

        // selectByTheme picks one of the two theme defaults for the border, and the divider below
        // uses the same pair.
        Column(
            modifier = Modifier
                .padding(20.dp)
                .border(
                    width = 1.dp,
                    color = LocalQuabetroColors.current.selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary
                    ),
                    shape = RoundedCornerShape(20.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Formats the animated value rather than the target, so intermediate numbers show
                // while it moves toward the new total.
                Text(
                    text = formatLossPlanValue(animatedValue.toDouble(), lossPlan, imperial),
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    color = LocalQuabetroColors.current.secondaryBlackTextColor,
                    style = AppTypography2.display4,
                )
                Text(
                    text = stringResource(id = lossPlan.pointsUnitRes()),
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    color = LocalQuabetroColors.current.secondaryBlackTextColor,
                    style = AppTypography2.display4,
                )
            }
            Divider(
                color = LocalQuabetroColors.current.selectByTheme(
                    ThemeDefaults.borderGray,
                    ThemeDefaults.lightPrimary
                )
            )
            // The callback is remembered once and ignores its third argument; it casts size to
            // Double and unit to String, so a null or differently typed value makes the cast
            // throw.
            ServingSizeView(
                servingInfoState.value,
                foodNameState.value,
                foodInEditState.value,
                true,
                remember { { size: Any?, unit: Any?, _: Any? -> servingInfoState.value = ServingInfo(size as Double, unit as String) } }
            )
        }
    }
}
