package com.evdanor.itb.business.ui

import androidx.compose.runtime.Composable
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.business.ui.home.StreakComposeView
import com.evdanor.itb.business.ui.home.StreakHelpDialog
import com.evdanor.itb.business.ui.home.StreakProgressDialog
import com.evdanor.itb.business.ui.progress.ProgressActionsBottomSheet
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.OverflowMenuBottomSheet
import com.evdanor.itb.business.ui.search.SearchItemsOptionsBottomSheet
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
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
) {
    /**
     * This must be called from composition, because every branch emits composable content.
     */
    @Composable
    operator fun invoke() {
        // Each id expects one exact target type, and a mismatched target throws ClassCastException
        // during composition. Any id outside 0 to 21, including negative ones, is treated as
        // ServingInfoBottomSheet.
        when (actionId) {
            0 -> (target as ReAuthFitbitDialogFragment).Content()
            1 -> (target as InviteFriendsToGroupFragment).Content()
            2 -> (target as InvitePhoneContactFragment).renderContent()
            // Only this branch uses flags. Every other branch ignores them.
            3 -> StreakComposeView.contentRecompose(target as StreakComposeView, flags)
            4 -> (target as StreakHelpDialog).Content()
            5 -> (target as StreakProgressDialog).Content()
            6 -> (target as ProgressActionsBottomSheet).renderContent()
            7 -> (target as BitesFilterBottomSheet).Content()
            8 -> (target as OverflowMenuBottomSheet).Content()
            9 -> (target as SearchItemsOptionsBottomSheet).Content()
            10 -> (target as SeeAllBrandFoodFragment).Content()
            11 ->
                (target as RecipeDetailMenuBottomSheet).Content()

            // Here target is the content lambda itself rather than a screen object, and it is
            // passed to the scaffold unchanged.
            12 ->
                @Suppress("UNCHECKED_CAST")
                ScaffoldWithBackHandler(target as @Composable () -> Unit)

            13 -> (target as IAMDialogFragment).DialogContent()
            // For 14 and 15, target is plain widget data: a list for the weekday row and a string
            // for the tag.
            14 -> DaysOfWeekRow(target as ArrayList<*>)
            15 -> TagLabel(target as String)
            16 -> (target as UpdateWaterBottomSheet).Content()
            17 -> (target as MainMenuSheetFragment).Content()
            18 -> (target as ShortcutSelectorSheetFragment).composeContent()
            19 -> (target as SuePortBottomSheet).Content()
            20 -> (target as AddIngredientBottomSheet).SheetContent()
            21 -> (target as MoreActionsBottomSheet).Content()
            else -> (target as ServingInfoBottomSheet).Content()
        }
    }
}
