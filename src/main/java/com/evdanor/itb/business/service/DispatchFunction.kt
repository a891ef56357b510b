/*
 * Runs one action, chosen by an integer code, against a target object and returns its result as
 * Any, so a Function0 can be built from a target plus a code. Most codes forward to an action's
 * invoke, pop a back stack, dismiss a dialog or refresh a view model; a few compute a value
 * instead.
 */
package com.evdanor.itb.business.service

import android.app.NotificationManager
import android.content.Context
import com.quabetro.search.createrecipe.CreateRecipeClickAction
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import com.evdanor.itb.business.ui.home.StreakHelpDialog
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.SearchClickHandler
import com.evdanor.itb.business.ui.setting.ViewModelFactoryLambda
import com.quabetro.search.R
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import navigation.show
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.selrovan.compose.widgets.QueryHolder
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import org.koin.core.parameter.parametersOf
import com.evdanor.itb.business.viewmodel.SearchSuggestionsProdViewModel
import com.evdanor.itb.widget.milestone.WeighInPercentageMilestoneDialog
import com.evdanor.itb.widget.milestone.WeighInPoundsMilestoneDialog
import com.quabetro.search.suggestions.SuggestionViewState

/**
 * One Function0 serves many callbacks (the create-recipe screen's here; the branches whose screens are not in the build yet wait in DispatchFunctionRest.kt). Type picks the branch and target is cast to that branch's
 * class, so a mismatched pair throws ClassCastException.
 */
class DispatchFunction(
    private val target: Any,
    private val type: Int
): Function0<Any> {
    /**
     * Unit results still satisfy Any, since Unit is an object; nullable results are mapped to Unit
     * because the return type is non-null.
     */
    override operator fun invoke(): Any = when (type) {
        0 -> { (target as SyncInitService).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
        29 -> { (target as SheetTypeSelectAction).invoke() }
        2 -> { (target as StreakHelpDialog).dismiss() }
        28 -> { (target as SheetTypeSelectAction).invoke() }
        27 -> { (target as SheetTypeSelectAction).invoke() }
        26 -> { (target as SheetTypeSelectAction).invoke() }
        24 -> { (target as ObroRexViewModel).refresh() }
        25 -> { (target as com.quabetro.spoonacular.search.SpoonacularSearchFragment).parentFragmentManager.popBackStack() }
        23 -> { (target as FavoritesViewModel).clearSelection() }
        // Picks a singular or plural title from the entered count: "1", or text that does not
        // parse as an Int such as "abc", gives person_title, while "2" or "0" gives people_title.
        22 -> { with((target as QueryHolder).text.value.toIntOrNull()) {
            if (this == null || this == 1) R.string.person_title
            else R.string.people_title
        }}
        21 -> { (target as CreateRecipeClickAction).invoke() }
        20 -> { (target as CreateRecipeClickAction).invoke() }
        19 -> { (target as CreateRecipeClickAction).invoke() }
        18 -> { (target as CreateRecipeClickAction).invoke() }
        17 -> { (target as SheetTypeSelectAction).invoke() }
        16 -> { (target as SheetTypeSelectAction).invoke() }
        15 -> { (target as SheetTypeSelectAction).invoke() }
        14 -> { (target as SheetTypeSelectAction).invoke() }
        // The factory may return null, which is replaced by Unit to fit the non-null return type.
        11 -> { (target as ViewModelFactoryLambda).invoke() ?: Unit }
        13 -> { (target as com.quabetro.search.createrecipe.AddInstructionAction).invoke() }
        12 -> { (target as CreateFoodFragment).parentFragmentManager.popBackStack() }
        5 -> {
            with (target as SearchIngredientsFragment) {
                // Opens the create-food screen in custom-recipe mode with a fixed source label.
                show(CreateFoodFragmentFactory.newInstance(CreateFoodMode.CreateFromCustomRecipe, source = "Add - Food - Recipe - Add Ingredient"))
            }
        }
        // Returns a Koin parameter holder wrapping the fragment instead of running an action.
        6 -> { parametersOf(target as UpgradeProFragment) }
        3 -> { (target as ActionHandler).invoke(BitesRange.NoRange) ?: Unit }
        4 -> { (target as SearchClickHandler).invoke() }
        // The listener is told first and then the dialog closes; with no listener the dialog only
        // closes.
        10 -> { with(target as WeighInPoundsMilestoneDialog) { listener?.onFinish(); dismiss() } }
        9 -> { with(target as WeighInPercentageMilestoneDialog) { listener?.onFinish(); dismiss() } }
        7 -> {
            with(target as SearchSuggestionsProdViewModel) {
                // Publishes a fresh state built from the currently displayed items, replacing the
                // previous suggestions.
                _suggestionsState.value = SuggestionViewState(suggestions = getDisplayedItems())
            }
            // Assignment is not an expression, so Unit is returned explicitly.
            Unit
        }
        else -> { (target as SheetTypeSelectAction).invoke() }
    }
}
