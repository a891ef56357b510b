/*
 * Holds a target object and an id so that one restartable lambda can redraw any of many screens,
 * sheets and widgets. Compose calls the two-argument invoke with its composer, and that runs the
 * composable invoke, which switches on actionId and draws the matching target. Ids 0 to 21 each
 * expect one target type. Any other id, negatives included, reaches the last branch and treats the
 * target as a ServingInfoBottomSheet. Most ids take a fragment, sheet or view and call its content
 * function, while ids 12, 14 and 15 pass plain data or a lambda to a shared composable.
 */
package com.evdanor.itb.business.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.DayOfWeek
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.business.ui.home.StreakComposeView
import com.evdanor.itb.business.ui.home.StreakHelpDialog
import com.evdanor.itb.business.ui.home.StreakProgressDialog
import com.evdanor.itb.business.ui.progress.ProgressActionsBottomSheet
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.OverflowMenuBottomSheet
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SearchItemsOptionsBottomSheet
import com.quabetro.recipes.AddIngredientBottomSheet
import com.quabetro.search.recipedetail.RecipeDetailMenuBottomSheet
import com.quabetro.spoonacular.detail.views.MoreActionsBottomSheet
import com.quabetro.spoonacular.detail.views.ServingInfoBottomSheet
import com.selrovan.account.settingspanel.ScaffoldWithBackHandler
import com.selrovan.compose.widgets.IAMDialogFragment
import com.selrovan.compose.widgets.calendar.DaysOfWeekRow
import com.selrovan.compose.widgets.foodrecipes.TagLabel
import com.selrovan.mainmenu.MainMenuSheetFragment
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.selrovan.tracker.ai.SuePortBottomSheet
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet

// Re-runs the composable content of the target selected by actionId.
class RecomposeUpdater(
    private val target: Any,
    private val flags: Int,
    private val actionId: Int,
) : (Composer, Int) -> Unit {
    // Compose's restart (ScopeUpdateScope.updateScope) calls this with its composer: it runs the
    // composable invoke() below as a composable lambda does.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { invoke() } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Compose adds a Composer and an Int parameter to every composable function, so without the
     * JvmName this method would clash on the JVM with the two-argument override above.
     */
    @Composable
    @JvmName("content")
    operator fun invoke() {
        // Each id expects one exact target type, and a mismatched target throws ClassCastException
        // during composition.
        when (actionId) {
            0 -> (target as ReAuthFitbitDialogFragment).Content()
            1 -> (target as InviteFriendsToGroupFragment).Content()
            // This target type exposes its content as renderContent rather than Content.
            2 -> (target as InvitePhoneContactFragment).renderContent()
            3 -> (target as StreakComposeView).Content()
            4 -> (target as StreakHelpDialog).Content()
            5 -> (target as StreakProgressDialog).Content()
            6 -> (target as ProgressActionsBottomSheet).Content()
            7 -> (target as BitesFilterBottomSheet).Content()
            8 -> (target as OverflowMenuBottomSheet).Content()
            9 -> (target as SearchItemsOptionsBottomSheet).Content()
            10 -> (target as SeeAllBrandFoodFragment).Content()
            11 ->
                (target as RecipeDetailMenuBottomSheet).Content()

            // Here the target is the scaffold's content lambda itself, not a screen object.
            12 ->
                @Suppress("UNCHECKED_CAST")
                ScaffoldWithBackHandler(target as @Composable (PaddingValues) -> Unit)

            13 -> (target as IAMDialogFragment).Content()
            // Generic type arguments are erased, so only the List cast is checked at runtime, and
            // elements that are not DayOfWeek fail later, when DaysOfWeekRow reads them.
            14 -> @Suppress("UNCHECKED_CAST") DaysOfWeekRow(target as List<DayOfWeek>)
            // The target string is the label's text.
            15 -> TagLabel(target as String)
            16 -> (target as UpdateWaterBottomSheet).Content()
            17 -> (target as MainMenuSheetFragment).Content()
            18 -> (target as ShortcutSelectorSheetFragment).Content()
            19 -> (target as SuePortBottomSheet).Content()
            20 -> (target as AddIngredientBottomSheet).Content()
            21 -> (target as MoreActionsBottomSheet).Content()
            else -> (target as ServingInfoBottomSheet).Content()
        }
    }
}
