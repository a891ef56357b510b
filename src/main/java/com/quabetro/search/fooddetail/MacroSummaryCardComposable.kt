/*
 * Renders a bordered card holding the macro ring summary inside a lazy list item. For users who
 * are not pro, it stacks an upgrade message and button over that summary. All data comes from the
 * FoodDetailViewState held in macrosState. Clicks on the button are passed straight to
 * onButtonClick, so the caller decides what upgrading does.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.quabetro.search.R
import com.selrovan.compose.widgets.MacroSummary
import com.selrovan.compose.widgets.MacrosRingData
import app.shadow.thenIf
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

internal class MacroSummaryCardComposable(
    val macrosState: State<FoodDetailViewState>,
    val onButtonClick: () -> Unit,
) {
    /**
     * The LazyItemScope parameter is not used; the card is laid out as plain content of the item.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Reading value here ties recomposition to macrosState, so changes to nutrition or pro
        // status redraw the card.
        val state = macrosState.value
        // Box centers its children and draws them in order, so the upgrade column lands on top of
        // the summary. The border is 1dp with 15dp corners, and its color is chosen by
        // selectByTheme from borderGray and lightPrimary.
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    LocalQuabetroColors.current.selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary
                    ),
                    RoundedCornerShape(15.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Missing calories, protein, carbs or fat show as 0.0. For example, a food with no fat
            // value draws its ring with fat at 0.0. When isPro is false, thenIf adds the modifier
            // returned by ViewModelCallback(20) before the 15dp padding.
            MacroSummary(
                data = MacrosRingData(
                    state.nutritionalInfo.calories ?: 0.0,
                    state.nutritionalInfo.protein ?: 0.0,
                    state.nutritionalInfo.carbs ?: 0.0,
                    state.nutritionalInfo.totalFat ?: 0.0,
                ),
                modifier = Modifier
                    .thenIf(!state.isPro) { ViewModelCallback(20)(this) as Modifier }
                    .padding(15.dp),
            )

            // Non-pro users get an upgrade prompt over the summary.
            if (!state.isPro) {
                // Stacks the message above the button and centers both horizontally within the
                // card.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Horizontal padding of 30dp keeps the centered message away from the card
                    // border.
                    Text(
                        text = stringResource(id = R.string.count_macros_to_make_smarter_food_choices),
                        modifier = Modifier
                            .padding(horizontal = 30.dp)
                            .fillMaxWidth(),
                        color = LocalQuabetroColors.current.primaryBlackTextColor,
                        textAlign = TextAlign.Center,
                        style = AppTypography2.label4,
                    )

                    // The button's label comes from UpgradeButtonLabel.content, and its background
                    // is outlineGray. Its disabled colors are only used if the button is disabled.
                    Button(
                        onClick = onButtonClick,
                        shape = RoundedCornerShape(25.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ThemeDefaults.outlineGray,
                            disabledBackgroundColor = ThemeDefaults.onPrimaryText,
                            disabledContentColor = ThemeDefaults.accentBlue
                        ),
                        content = UpgradeButtonLabel.content,
                    )
                }
            }
        }
    }
}
