/*
 * Supplies three fixed items for a lazy list, each chosen by an integer kind. Shared companion
 * instances hold one object per kind. The companion lambdas pass their LazyItemScope receiver to
 * that object's invoke, which branches on kind to draw its item. The lambdas can be handed
 * straight to a lazy list item call.
 */
package com.selrovan.calculator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrovan.compose.widgets.intSpacerHeight
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import app.util6.AppUtils

// Static items of the calculator list, picked by kind: title, nutrition header, bottom spacer
class CalculatorPreviewFactory(private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Kind 0 gives the title and 1 gives the nutrition heading. Any other value, whether 2, 5
        // or -1, falls through to the spacer, so an unknown kind never throws.
        when (kind) {
            0 -> Text(text = stringResource(R.string.calculator_title),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.heading2)
            // The nutrition string goes through AppUtils.capitalize before it is shown, unlike the
            // title, which is shown as the resource holds it.
            1 -> Text(text = AppUtils.capitalize(stringResource(R.string.nutrition_information)),
                color = MaterialTheme.currentQuabetroColors.secondaryTextColor,
                style = AppTypography2.heading3)
            else -> intSpacerHeight(60)
        }
    }

    companion object {
        /**
         * Built once in the companion, so each lambda below reuses the same instance rather than
         * making a new one on every composition.
         */
        val TITLE = CalculatorPreviewFactory(0)
        val NUTRITION = CalculatorPreviewFactory(1)
        val SPACER = CalculatorPreviewFactory(2)

        // The item bodies of the calculator list, as CalculatorComposables holds them
        @JvmField val firstBody: @Composable LazyItemScope.() -> Unit = { TITLE(this) }
        @JvmField val secondBody: @Composable LazyItemScope.() -> Unit = { NUTRITION(this) }
        @JvmField val thirdBody: @Composable LazyItemScope.() -> Unit = { SPACER(this) }
    }
}
