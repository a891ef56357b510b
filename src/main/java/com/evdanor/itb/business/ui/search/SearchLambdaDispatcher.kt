/*
 * Bundles three untyped arguments with a case number and, on invoke, runs the action that number
 * picks. Each branch first casts the arguments, then launches a coroutine, fires callbacks or
 * updates Compose state, and most return Unit. The argument order differs per case (a coroutine
 * scope is first in some and second in others), so each case number must be built with its own
 * layout. Case 1 returns a MenuProviderAdapter, case 11 the launched Job, and any number without a
 * branch of its own opens the upgrade screen from a MealPlanDetailsFragment.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ModalBottomSheetState
import com.kizitonwose.calendar.core.CalendarDay
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.hideSheet
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.common.db.entities.Recipe
import com.quabetro.search.createfood.CreateFoodDismissCoroutine
import com.quabetro.search.createfood.CreateFoodViewModel
import com.quabetro.search.createrecipe.CreateRecipeClickAction
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.createrecipe.FoodDetailUiState
import com.quabetro.search.createrecipe.RecipeActionLambda
import com.quabetro.search.fooddetail.FoodDetailViewModel
import com.quabetro.search.fooddetail.RemoveFromMealPlanJob
import com.selrovan.compose.widgets.QueryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics2.OrderBadgeClicked
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.adapter.community.UserProfileAdapter
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.business.viewmodel.FragmentHolder
import com.evdanor.itb.business.viewmodel.SaveSelectedFoodsCoroutine
import com.evdanor.itb.business.viewmodel.SaveSelectedRecipesCoroutine
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.utils.MenuHandler
import com.evdanor.itb.common.utils.MenuProviderAdapter
import android.view.Menu
import android.view.MenuItem
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.widget.milestone.shopUrl
import com.quabetro.search.createrecipe.CreateRecipeActionHandler
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.selrovan.account.settingspanel.SettingsPanelCallback
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import kotlinx.coroutines.Dispatchers
import app.codeless.AppUtils
import java.time.LocalDate

/**
 * Runs one of several fixed actions chosen by caseIndex. first, second and function hold that
 * action's inputs and are cast inside each branch, so passing the wrong types throws
 * ClassCastException when invoked. The branches whose screens are not in the build yet wait in SearchLambdaDispatcherRest.kt.
 */
class SearchLambdaDispatcher(
    private val first: Any?,
    private val caseIndex: Int,
    private val second: Any?,
    private val function: Any?,
) : () -> Any {

    /**
     * Builds the menu case: the three menu arguments are stored in first, second and function with
     * caseIndex 1.
     */
    constructor(
        onPreparedMenu: (Menu) -> Unit,
        menuHandler: MenuHandler,
        onMenuSelected: (MenuItem) -> Unit,
    ) : this(onPreparedMenu, 1, menuHandler, onMenuSelected)

    /**
     * The opt-in covers the AnchoredDraggableState and DraggableAnchors calls in case 13.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(): Any {
        // Branches are not in numeric order, and each casts first, second and function in its own
        // order, so read a case's casts before building one.
        return when (caseIndex) {
            2 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = second as CreateFoodViewModel
                val onSaveComplete = function as (Any?) -> Unit
                // The dismiss runs in a coroutine in the given scope, so invoke returns before
                // dismiss() finishes.
                coroutineScope.launch {
                    CreateFoodDismissCoroutine(viewModel, onSaveComplete).dismiss()
                }
                Unit
            }
            3 -> {
                val coroutineScope = second as CoroutineScope
                val sheetState = function as ModalBottomSheetState
                val headerOnClick = first as CreateRecipeClickAction
                // Cases 3, 4 and 5 differ only in the number handed to DispatchFunction with
                // headerOnClick (19, 18 and 20); the dispatch is passed as a lambda, so it runs
                // only when launchHideSheet calls it.
                FoodDetailUiState.launchHideSheet(coroutineScope, sheetState, { DispatchFunction(headerOnClick, 19)() })
                Unit
            }
            4 -> {
                val coroutineScope = second as CoroutineScope
                val sheetState = function as ModalBottomSheetState
                val headerOnClick = first as CreateRecipeClickAction
                FoodDetailUiState.launchHideSheet(coroutineScope, sheetState, { DispatchFunction(headerOnClick, 18)() })
                Unit
            }
            5 -> {
                val coroutineScope = second as CoroutineScope
                val sheetState = function as ModalBottomSheetState
                val headerOnClick = first as CreateRecipeClickAction
                FoodDetailUiState.launchHideSheet(coroutineScope, sheetState, { DispatchFunction(headerOnClick, 20)() })
                Unit
            }
            6 -> {
                val coroutineScope = first as CoroutineScope
                val onRecipeAction = second as (Recipe?) -> Unit
                val viewModel = function as CreateRecipeProdViewModel
                coroutineScope.launch {
                    // The coroutine's own scope is passed to RecipeActionLambda as its argument.
                    RecipeActionLambda(onRecipeAction, viewModel)(this)
                }
                Unit
            }
            7 -> {
                val onDoneSelected = first as (Int, Int) -> Unit
                val hourPickerState = second as QueryHolder
                val minutePickerState = function as QueryHolder
                // toInt throws NumberFormatException on empty or non-numeric text; texts "07" and
                // "30" give 7 and 30.
                onDoneSelected.invoke(hourPickerState.text.value.toInt(), minutePickerState.text.value.toInt())
                Unit
            }
            8 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = second as FoodDetailViewModel
                val onRemoveFromMealPlan = function as () -> Unit
                coroutineScope.launch {
                    RemoveFromMealPlanJob(viewModel, onRemoveFromMealPlan).execute()
                }
                Unit
            }
            11 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = second as com.selrovan.account.settingspanel.SettingsPanelProdViewModel
                val requestFitbitAccess = function as com.selrovan.account.myprofile.DeferredAction
                // No Unit follows, so this case returns the Job from launch; requestFitbitAccess
                // is wrapped in a lambda and runs only if the coroutine calls it.
                coroutineScope.launch {
                    com.selrovan.account.settingspanel.fitbitAccessRequestCoroutine(viewModel) { requestFitbitAccess() }
                }
            }
            12 -> {
                val onStepSelected = first as com.selrovan.account.settingspanel.SettingsPanelCallback
                val onDismiss = second as () -> Unit
                val selection = function as androidx.compose.runtime.MutableState<com.evdanor.itb.common.db.enums.StepTrackingType>
                // The callback gets the selection before onDismiss runs.
                onStepSelected.invoke(selection.value)
                onDismiss.invoke()
                Unit
            }
            9 -> {
                val viewModel = first as SearchViewModel
                val coroutineScope = second as CoroutineScope
                val sheetState = function as ModalBottomSheetState
                // The search is cleared at once, while the sheet hides in a coroutine that may
                // still be running when invoke returns.
                viewModel.clearSearch()
                coroutineScope.launch { sheetState.hideSheet() }
                Unit
            }
            10 -> {
                val viewModel = first as FolloweesProdViewModel
                val showUnfollowAlert = second as MutableState<Boolean>
                val unfollowUserId = function as MutableState<String?>
                // The alert closes even when no id is stored; a null id toggles nothing, and the
                // stored id is left unchanged either way.
                showUnfollowAlert.value = false
                unfollowUserId.value?.let { viewModel.toggleFollow(it) }
                Unit
            }
            15 -> {
                val ingredient = first as IngredientItem
                val onNutritionalInfoTapped = second as () -> Unit
                // function is cast only on the non-null path, so with null points it is never
                // read.
                if (ingredient.points == null) {
                    onNutritionalInfoTapped.invoke()
                } else {
                    (function as (IngredientItem) -> Unit).invoke(ingredient)
                }
                Unit
            }
            16 -> {
                val callback = first as (String, Uri) -> Unit
                val imageUri = function as Uri
                // second is not read here; the callback always gets an empty string with the image
                // Uri.
                callback.invoke("", imageUri)
                Unit
            }
            18 -> {
                val uniqueMilestones = first as Collection<MilestoneType>
                val holder = second as BaseBindingViewHolder<*>
                val adapter = function as UserProfileAdapter.ProfileProgressAdapter
                // find takes the first milestone, in the collection's iteration order, whose shop
                // URL is non-empty for the holder's context; the URL is then read again with the
                // fragment's context.
                val linkType = uniqueMilestones.find { it.shopUrl(holder.itemView.context).isNotEmpty() }
                if (linkType != null) {
                    adapter.progressCallback?.let { callback ->
                        val fragment = callback.fragment
                        val shopUrl = linkType.shopUrl(fragment.requireContext())
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shopUrl)))
                        // The analytics event is sent only after the view intent is started, and
                        // nothing happens when progressCallback is null.
                        fragment.analytics.dispatch(OrderBadgeClicked("Profile"))
                    }
                }
                Unit
            }
            0 -> {
                val f = first as SearchFragment
                val selectedFoodsState = second as State<List<Food>>
                val selectedRecipesState = function as State<List<Recipe>>
                // Both lists are read once, at invoke; later changes to the states do not reach
                // the saves.
                val selectedFoods = selectedFoodsState.value
                val selectedRecipes = selectedRecipesState.value

                // Save any selected foods and recipes
                if (selectedFoods.isNotEmpty()) {
                    // The food and recipe saves are separate IO coroutines in the view model's
                    // scope, with no order between them.
                    f.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        com.evdanor.itb.business.viewmodel.SaveSelectedFoodsCoroutine(f.viewModel, selectedFoods)()
                    }
                }
                if (selectedRecipes.isNotEmpty()) {
                    f.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        com.evdanor.itb.business.viewmodel.SaveSelectedRecipesCoroutine(f.viewModel, selectedRecipes)()
                    }
                }
                // This is set right away on the calling thread, not after the saves end, and even
                // when both lists are empty.
                f.viewModel.isEmptyResult.value = false
                Unit
            }
            13 -> {
                val anchoredDraggableState = first as AnchoredDraggableState<Any>
                val density = second as Density
                val localConfiguration = function as Configuration
                // The anchors are rebuilt by DispatchLambda case 12 from the current density and
                // configuration, with the DraggableAnchors builder passed in as its argument.
                anchoredDraggableState.updateAnchors(
                    DraggableAnchors<Any> { DispatchLambda(12, density, localConfiguration).invoke(this) }
                )
                Unit
            }
            14 -> {
                val day = first as CalendarDay
                val onDateSelected = second as (LocalDate) -> Unit
                val selection = function as MutableState<LocalDate>
                // Takes the tapped day's full date, including its year and month. The state is
                // updated before the callback reads it.
                selection.value = day.date
                onDateSelected.invoke(selection.value)
                Unit
            }
            1 -> {
                val onPreparedMenu = first as (Menu) -> Unit
                val menuHandler = second as MenuHandler
                val onMenuSelected = function as (MenuItem) -> Unit

                // The adapter itself is the result, so a caller of this case must cast invoke's
                // return value.
                MenuProviderAdapter(onPreparedMenu, menuHandler, onMenuSelected)
            }
            17 -> {
                val onGoalChanged = first as (Int, WaterTrackUnit) -> Unit
                val goal = second as MutableState<Int?>
                val unit = function as MutableState<WaterTrackUnit>
                // A missing or non-positive goal falls back to 6: null, 0 and -2 all give 6, while
                // 8 stays 8.
                val result = goal.value?.let { if (it > 0) it else null } ?: 6
                onGoalChanged.invoke(result, unit.value)
                Unit
            }
            else -> {
                // Every caseIndex without its own branch, such as 19 or -1, ends here and must
                // supply these three types.
                val f = first as MealPlanDetailsFragment
                val source = second as String
                val feature = function as UpgradeProFragment.FeatureDisplayMode.Feature
                val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(feature)
                val holder = FragmentHolder(f)
                val fragment = holder.fragmentRef.get()
                // When fragmentRef yields null, nothing is started and the case still returns
                // Unit.
                if (fragment != null) {
                    with(AppUtils) {
                        fragment.startFragment(
                            UpgradeProFragment.newInstance(
                                source,
                                highlight
                            )
                        )
                    }
                }
                Unit
            }
        }
    }
}
