package com.evdanor.itb.business.ui.search

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.points.ui.LossPlanItem
import app.points.ui.QuantityItem
import app.points.ui.ServingChipsItem
import app.points.ui.ServingState
import com.quabetro.search.recipedetail.RecipeDetailViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import recipemodel.RecipeDetailModel
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Each instance holds seven untyped slots and a branch number. Each branch casts the slots to what
 * its screen needs, so a slot filled in a different order fails with ClassCastException on the
 * first invoke.
 */
class LazyListContentBuilder(
    primaryArg: Any?,
    secondaryArg: Any?,
    tertiaryArg: Any?,
    quaternaryArg: Any?,
    quinaryArg: Any?,
    senaryArg: Any?,
    septenaryArg: Any?,
    val branch: Int
) : (LazyListScope) -> Unit {
    val primaryArg = primaryArg
    val secondaryArg = secondaryArg
    val tertiaryArg = tertiaryArg
    val quaternaryArg = quaternaryArg
    val quinaryArg = quinaryArg
    val senaryArg = senaryArg
    val septenaryArg = septenaryArg

    /**
     * Recipe-detail constructor. The slot order differs from the parameter order:
     * onIngredientClicked goes to tertiaryArg and context to septenaryArg, matching the casts in
     * branch 1.
     */
    constructor(
        model: RecipeDetailModel,
        context: Context,
        viewModel: RecipeDetailViewModel,
        onServingsClicked: Function0<Unit>,
        onDateClicked: Function0<Unit>,
        viewState: State<*>,
        onIngredientClicked: Function1<Any?, Unit>
    ) : this(
        primaryArg = model,
        secondaryArg = viewModel,
        tertiaryArg = onIngredientClicked,
        quaternaryArg = onServingsClicked,
        quinaryArg = onDateClicked,
        senaryArg = viewState,
        septenaryArg = context,
        branch = 1
    )

    // The branch selects which screen's lazy list this instance fills
    override fun invoke(p1: LazyListScope) {
        // Branches 0 to 3 each build one screen (they wait in LazyListContentBuilderRest.kt). Every
        // other branch value, including negatives, falls through to the quick-entry list.
        when (branch) {
            else -> {
                // Quick entry, reached for any branch value not matched above. It has four fixed
                // items.
                val scope = p1 as LazyListScope
                val state = primaryArg as ServingState
                val animatedPoints = secondaryArg as State<Float>
                val focusRequester = tertiaryArg as FocusRequester
                val placeholderWidth = quaternaryArg as MutableIntState
                val placeholderText = quinaryArg as State<String>
                val placeholderWidthDp = senaryArg as State<Dp>
                val quantity = septenaryArg as MutableState<TextFieldValue>

                scope.item(
                    key = null,
                    contentType = null,
                    content = { LossPlanItem(state, animatedPoints) }
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        HorizontalDivider(
                            color = LocalQuabetroColors.current.selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary)
                        )
                    }
                )
                // The quantity field shares the focus requester and placeholder measurements so
                // its width can follow the placeholder text.
                scope.item(
                    key = null,
                    contentType = null,
                    content = {
                        QuantityItem(
                            focusRequester,
                            placeholderWidth,
                            placeholderText,
                            placeholderWidthDp,
                            quantity,
                            state
                        )
                    }
                )
                scope.item(
                    key = null,
                    contentType = null,
                    content = { ServingChipsItem(state) }
                )
            }
        }
    }
}
