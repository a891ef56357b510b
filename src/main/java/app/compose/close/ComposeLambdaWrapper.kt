/*
 * Bundles many different composable calls behind one Function2<Composer, Int, Unit> type, using
 * two captured values, the caller's changed flags and an integer kind fixed at construction. When
 * invoked, it branches on kind, casts the captured values back to the types that branch expects,
 * and calls the matching composable with the given Composer. The two secondary constructors
 * hard-wire kinds 20 and 13 and arrange their arguments for those branches. The kind must match
 * the runtime classes of the captured values, because a failing cast throws ClassCastException
 * only when invoke runs, not at construction.
 */
package app.compose.close

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fitbit.showFitbitExpiredMessage
import app.foodlog.MessageBanner
import app.recipes.RecipeUiModel
import app.shared.Content
import com.evdanor.itb.business.ui.ReAuthFitbitClickAction
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.business.ui.community.CreateGroupFragment
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.facebook.login.onBottomReached
import com.quabetro.search.createfood.EmptyMacrosContent
import com.quabetro.search.createrecipe.RecipeImage
import com.quabetro.search.createrecipe.RecipePathProvider
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.quabetro.spoonacular.hub.widgets.CategoryLabelContent
import com.quabetro.spoonacular.hub.widgets.CategoryRow
import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import com.quabetro.spoonacular.hub.widgets.RecipeDetails
import com.quabetro.spoonacular.search.EmptyNoHistory
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.renderProductList
import com.quabetro.streaks.StreakBadge
import com.quabetro.streaks.currentstreak.showAchievedBadge
import com.selrovan.account.advanced.DimmedOverlay
import com.selrovan.account.settingspanel.TitleBar
import com.selrovan.compose.widgets.ActionRow
import com.selrovan.compose.widgets.CaloriesRingData
import com.selrovan.compose.widgets.MacroItem
import com.selrovan.compose.widgets.MacroSummary
import com.selrovan.compose.widgets.MacrosRingData
import com.selrovan.compose.widgets.NutrientRow
import com.selrovan.compose.widgets.drawDonut
import com.selrovan.compose.widgets.foodrecipes.Instruction
import com.selrovan.compose.widgets.foodrecipes.InstructionRow
import com.selrovan.compose.widgets.foodrecipes.RecipeCard
import com.selrovan.compose.widgets.foodrecipes.RecipeHeaderItem

/**
 * Restart lambda that re-runs one of several composables, selected by [kind],
 * with the two captured arguments and the updated changed flags.
 */
class ComposeLambdaWrapper(
    val firstArg: Any,
    val secondArg: Any,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Creates a kind-20 wrapper with modifier stored as firstArg and model as secondArg, which is
     * the value the kind-20 branch renders as a RecipeCard.
     */
    constructor(
        modifier: Modifier,
        model: RecipeHeaderItem,
        dispatcher: HubLambdaDispatcher,
        changedFlags: Int,
    ) : this(modifier, model, changedFlags, 20)

    // The first argument is stored as the second captured value and vice versa.
    constructor(
        error: () -> Unit,
        onAction: () -> Unit,
        changedFlags: Int,
    ) : this(onAction, error, changedFlags, 13)

    /**
     * Every branch passes changedFlags or 1 through updateChangedFlags, so bit 0 is always set in
     * the flags the callee receives; for example, captured flags 6 become 7 before
     * updateChangedFlags adjusts them.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Kinds 0 to 21 have explicit branches, and any other value, negative ones included, falls
        // through to the Modifier.Content branch.
        when (kind) {
            // Kinds 0, 11, 19 and 21 cast firstArg to Modifier.Companion, so they need the bare
            // Modifier object; a chained modifier would fail the cast.
            0 -> (firstArg as Modifier.Companion).StreakHelpContent(
                secondArg as () -> kotlin.Unit,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // Both captured values must be ReAuthFitbitClickAction instances, the first used as
            // the receiver and the second as the argument.
            1 -> (firstArg as ReAuthFitbitClickAction).showFitbitExpiredMessage(
                secondArg as ReAuthFitbitClickAction,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // Kind 2 reads only firstArg, but secondArg must still be non-null because its type is
            // Any.
            2 -> (firstArg as CreateGroupFragment).content(p1, updateChangedFlags(changedFlags or 1))
            3 -> (firstArg as GroupDetailsFragment).DialogContent(
                secondArg as Modifier,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // Like kind 2, this branch ignores secondArg.
            4 -> (firstArg as SearchFragment).UpgradePromptContent(
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // Because of erasure, this cast only checks that firstArg is a one-parameter function,
            // not its Boolean parameter type.
            5 -> (firstArg as (Boolean) -> Unit).EmptyMacrosContent(
                secondArg as SearchLambdaDispatcher,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            6 -> (firstArg as RecipePathProvider).RecipeImage(
                secondArg as SheetTypeSelectAction,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // As with kind 5, only the function's arity is checked at runtime, not its
            // HubLambdaDispatcher parameter type.
            7 -> (firstArg as Modifier).CategoryRow(
                secondArg as (HubLambdaDispatcher) -> Unit,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            8 -> (firstArg as Modifier).CategoryLabelContent(
                secondArg as HubWidgetItem.CategoryHeader,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            9 -> (firstArg as Modifier).RecipeDetails(
                secondArg as RecipeUiModel,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            10 -> (firstArg as EmptyNoHistory).renderProductList(
                secondArg as SearchViewModel,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            11 -> (firstArg as Modifier.Companion).showAchievedBadge(
                secondArg as StreakBadge,
                p1,
                updateChangedFlags(changedFlags or 1),
            )

            // secondArg must be an actual ComposableLambda instance; a plain Kotlin function would
            // fail the cast.
            12 -> (firstArg as Modifier).DimmedOverlay(secondArg as ComposableLambda, p1, updateChangedFlags(changedFlags or 1))
            // secondArg, filled from the constructor's error parameter, becomes the TitleBar
            // receiver and firstArg, filled from onAction, becomes its argument, so the two swaps
            // cancel and the values arrive in constructor order.
            13 -> (secondArg as () -> Unit).TitleBar(firstArg as () -> Unit, p1, updateChangedFlags(changedFlags or 1))
            14 -> (firstArg as Modifier).drawDonut(secondArg as CaloriesRingData, p1, updateChangedFlags(changedFlags or 1))
            15 -> (firstArg as String).ActionRow(secondArg as () -> Unit, p1, updateChangedFlags(changedFlags or 1))
            // Kind 16 is the only branch that uses a LazyListState as its receiver.
            16 -> (firstArg as LazyListState).onBottomReached(secondArg as CommunityActionThunk, p1, updateChangedFlags(changedFlags or 1))
            17 -> (firstArg as Modifier).NutrientRow(secondArg as MacroItem, p1, updateChangedFlags(changedFlags or 1))
            18 -> (firstArg as Modifier).MacroSummary(secondArg as MacrosRingData, p1, updateChangedFlags(changedFlags or 1))
            19 -> (firstArg as Modifier.Companion).InstructionRow(secondArg as Instruction, p1, updateChangedFlags(changedFlags or 1))
            // Kind 20 reads only secondArg, which is where the four-argument constructor places
            // the RecipeHeaderItem.
            20 -> (secondArg as RecipeHeaderItem).RecipeCard(p1, updateChangedFlags(changedFlags or 1))
            21 -> (firstArg as Modifier.Companion).MessageBanner(secondArg as String, p1, updateChangedFlags(changedFlags or 1))
            else -> (firstArg as Modifier).Content(secondArg as () -> Unit, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
