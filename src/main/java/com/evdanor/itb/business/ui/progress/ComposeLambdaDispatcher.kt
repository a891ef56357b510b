/*
 * Stores one composable call, meaning up to four arguments, a changed-flag word and a case number,
 * so that the Compose runtime can replay that exact call when its scope restarts. A caller builds
 * an instance with the values it just passed, and the runtime later calls invoke with a Composer.
 * invoke switches on caseIndex, casts each stored Any? back to the parameter type that case
 * expects, and calls the matching composable with the same composer. Fields are set once and never
 * changed, so an instance replays the same call on every restart. The Suppress annotation lets the
 * file name declarations that Kotlin visibility would otherwise hide, such as the types imported
 * from the internal packages.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdanor.itb.business.ui.progress

import androidx.compose.material3.internal.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.quabetro.scanner.ScanResultsScreen
import com.quabetro.search.createfood.CreateFoodScreens
import com.quabetro.search.createfood.CreateFoodViewModel
import com.quabetro.search.createfood.CreateFoodViewState
import com.quabetro.search.createrecipe.TimePickerKt
import com.quabetro.search.recipedetail.RecipeDetailContentKt
import com.quabetro.search.recipedetail.RecipeDetailViewModel
import com.quabetro.spoonacular.hub.widgets.ObroRexScreenKt
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.quabetro.spoonacular.search.SearchScreens
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.FilterGroupSection
import com.selrovan.account.advanced.AdvancedSettingsAction
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel
import com.selrovan.account.advanced.AdvancedSettingsScreens
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.myprofile.GenderPickerDialogKt
import com.selrovan.account.myprofile.HeightPickerHelper
import com.selrovan.account.myprofile.ProfileFieldSelectedAction
import com.selrovan.account.myprofile.SheetCloseAction
import com.selrovan.account.publicprofile.followees.FolloweeListType
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.selrovan.account.publicprofile.followees.FolloweesScreens
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsScreenKt
import com.selrovan.account.settingspanel.SettingsPanelCallback
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.account.settingspanel.SettingsPanelScreensKt
import com.selrovan.account.settingspanel.StepPickerSheetKt
import com.selrovan.compose.widgets.ActionCallback
import com.selrovan.compose.widgets.QuabetroWidgets
import com.selrovan.compose.widgets.calendar.CalendarWidgets
import com.selrovan.compose.widgets.calendar.DatePickerDialogHostKt
import com.selrovan.compose.widgets.calendar.DatePickerDialogKt
import com.selrovan.mainmenu.shortcutselector.ShortcutActionHandler
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import com.selrovan.mainmenu.shortcutselector.ShortcutRowKt
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorSectionKt
import com.selrovan.tracker.glp1.GLPBannerData
import com.selrovan.tracker.glp1.GLPBannerKt
import wheel.WheelPickerKt
import app.points.ui.ServingState
import app.points.ui.PointsScreens
import app.forms.TitleRowKt
import java.time.LocalDate

/**
 * Restart lambda that re-runs one composable with its captured arguments;
 * [caseIndex] selects which composable is invoked.
 */
class ComposeLambdaDispatcher(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds a case-26 dispatcher from a wider parameter list. The Float and both Long values are
     * dropped, and modifier, data, selected and onValueChanged fill the first through fourth slots
     * in that order. For example, a call with changedFlags 6 gives an instance whose invoke calls
     * WheelPicker with updateChangedFlags(7), because 6 or 1 is 7.
     */
    constructor(
        modifier: Modifier?,
        ignoredFloat: Float,
        ignoredLong: Long,
        otherIgnoredLong: Long,
        data: List<*>?,
        selected: String?,
        onValueChanged: Function2<*, *, *>?,
        changedFlags: Int,
    ) : this(
        modifier,
        data,
        selected,
        onValueChanged,
        changedFlags,
        26,
    )

    /**
     * The runtime calls this with the composer for the restarting scope. Each stored value must
     * match the type its case casts to. A wrong type throws ClassCastException, and a null in a
     * slot cast to a non-null type also fails, so the constructor arguments must follow the chosen
     * case's slot order exactly.
     */
    override fun invoke(composer: Composer, forwardingValue: Int) {
        // Cases 0 through 27 each map to one composable. Every other value, including negatives
        // and 28 upward, falls to the else branch and renders TitleRow.
        when (caseIndex) {
            // firstArg must be exactly the Modifier.Companion object, the empty modifier. A
            // chained Modifier fails this cast, so callers can only replay this case with no
            // modifier applied.
            0 -> {
                val didTapTrackWeight = secondArg as ProgressSheetAction
                val didTapTrackFood = thirdArg as ProgressSheetAction
                val didTapTrackActivity = fourthArg as ProgressSheetAction
                // OR-ing 1 sets bit 0 of the changed word, which in the Compose calling convention
                // forces the callee to run instead of skipping. updateChangedFlags then normalizes
                // the other bits before the callee reads them. For example, stored flags 0b110
                // become 0b111 before that step. Every branch below passes its flags the same way.
                ProgressActionsKt.ProgressActions(
                    firstArg as Modifier.Companion,
                    didTapTrackWeight,
                    didTapTrackFood,
                    didTapTrackActivity,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            1 -> {
                val companion = SeeAllBrandFoodFragment.companion
                // Here firstArg is the fragment instance, and renderBrandFoods runs as a member
                // call on it. A restart therefore renders against the same fragment object that
                // made the original call.
                val receiver = firstArg as SeeAllBrandFoodFragment
                // Star-projected casts check only the collection type, not its elements, because
                // of erasure. A list or set with the wrong element type passes here and fails
                // later, when the callee reads an element.
                val categories = secondArg as List<*>
                val selectedCategories = thirdArg as Set<*>
                val bitesRange = fourthArg as BitesRange
                receiver.renderBrandFoods(
                    categories,
                    selectedCategories,
                    bitesRange,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            2 -> {
                val companion = SeeAllRestaurantsFragment.companion
                // Same pattern as case 1, with the restaurants fragment as receiver, a map, a list
                // and an ActionHandler as the three call arguments.
                val receiver = firstArg as SeeAllRestaurantsFragment
                val restaurants = secondArg as Map<*, *>
                val sectionIndexItems = thirdArg as List<*>
                val onClick = fourthArg as ActionHandler
                receiver.renderRestaurants(
                    restaurants,
                    sectionIndexItems,
                    onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // firstArg is not read in this case. The action is cast to a nullable type, so a null
            // fourthArg reaches ScanResults as null, while a null foods list or user fails the
            // cast.
            3 -> {
                val foods = secondArg as List<*>
                val user = thirdArg as User
                ScanResultsScreen.ScanResults(
                    foods,
                    user,
                    fourthArg as BusinessViewModelAction?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // firstArg is not read here either. The view model and both callbacks are forwarded
            // unchanged.
            4 -> {
                val viewModel = secondArg as CreateFoodViewModel
                val onBackPressed = thirdArg as () -> Unit
                // At run time a cast to a function type checks only the arity interface, here
                // Function1. Any one-argument lambda passes, whatever its declared parameter type.
                val onSaveComplete = fourthArg as (Any?) -> Unit
                CreateFoodScreens.CreateFoodScreen(
                    viewModel,
                    onBackPressed,
                    onSaveComplete,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            5 -> {
                // All four slots are used. The captured view state object is passed as stored, so
                // a restart replays the same state instance the original call received.
                val viewState = firstArg as CreateFoodViewState
                val viewModel = secondArg as CreateFoodViewModel
                val onServingSizeClicked = thirdArg as () -> Unit
                val onZeroBitesQuestionClicked = fourthArg as () -> Unit
                CreateFoodScreens.CreateFoodContent(
                    viewState,
                    viewModel,
                    onServingSizeClicked,
                    onZeroBitesQuestionClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // The middle callback in thirdArg is cast as nullable and may be null. The title and
            // the two-argument callback in fourthArg must be non-null.
            6 -> {
                val title = secondArg as String
                val onDoneSelected = fourthArg as (Any?, Any?) -> Unit
                TimePickerKt.TimePickerDialog(
                    firstArg as Modifier.Companion,
                    title,
                    thirdArg as (() -> Unit)?,
                    onDoneSelected,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            7 -> {
                // The view model sits in firstArg here rather than secondArg as in cases 4 and 9.
                // Slot order follows each target's own parameter list, not a shared layout.
                val viewModel = firstArg as RecipeDetailViewModel
                val onServingsClicked = secondArg as () -> Unit
                val onDateClicked = thirdArg as () -> Unit
                val onIngredientClicked = fourthArg as (Any?) -> Unit
                RecipeDetailContentKt.recipeDetailScreen(
                    viewModel,
                    onServingsClicked,
                    onDateClicked,
                    onIngredientClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            8 -> {
                // Three callbacks fill the remaining slots: two take one argument and the last
                // takes none.
                val viewModel = firstArg as ObroRexViewModel
                val onSpoonacularTapped = secondArg as (Any?) -> Unit
                val onCategoryTapped = thirdArg as (Any?) -> Unit
                val onUpgradeBannerTapped = fourthArg as () -> Unit
                ObroRexScreenKt.ObroRexScreen(
                    viewModel,
                    onSpoonacularTapped,
                    onCategoryTapped,
                    onUpgradeBannerTapped,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            9 -> {
                val viewModel = secondArg as SearchViewModel
                val onCancelClicked = thirdArg as DispatchFunction
                val onRecipeClicked = fourthArg as FragmentCallbackLambda
                // Accepts any Modifier, unlike the Modifier.Companion casts in other cases, so a
                // caller may store a full modifier chain for this case.
                SearchScreens.showSearchSheet(
                    firstArg as Modifier,
                    viewModel,
                    onCancelClicked,
                    onRecipeClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            10 -> {
                val filterGroupTitle = secondArg as String
                val items = thirdArg as List<*>
                val onItemsChanged = fourthArg as (Any?) -> Unit
                // Also accepts any Modifier. The items list is star-projected, so its element type
                // is checked only when the section reads it.
                FilterGroupSection.filterGroupSection(
                    firstArg as Modifier,
                    filterGroupTitle,
                    items,
                    onItemsChanged,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            11 -> {
                val viewModel = secondArg as AdvancedSettingsProdViewModel
                // Both trailing callbacks are cast as nullable, so either may be absent without
                // failing the replay.
                AdvancedSettingsScreens.AdvancedSettingsScreen(
                    firstArg as Modifier.Companion,
                    viewModel,
                    thirdArg as (() -> Unit)?,
                    fourthArg as (() -> Unit)?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            12 -> {
                val onPrimaryClicked = secondArg as () -> Unit
                val onSecondaryClicked = thirdArg as AdvancedSettingsAction
                val onDismissClicked = fourthArg as () -> Unit
                // The three non-null callbacks must be present. The middle one must be an
                // AdvancedSettingsAction, not a plain lambda.
                AdvancedSettingsScreens.DeleteAccountOverlay(
                    firstArg as Modifier,
                    onPrimaryClicked,
                    onSecondaryClicked,
                    onDismissClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            // Cases 13, 14 and 21 use the same slot types: the companion modifier, a no-argument
            // function, a SheetCloseAction and a ProfileFieldSelectedAction. Swapping the last two
            // throws on replay.
            13 -> {
                val selected = secondArg as () -> Unit
                val onCancelClicked = thirdArg as SheetCloseAction
                val onDoneClicked = fourthArg as ProfileFieldSelectedAction
                GenderPickerDialogKt.GenderPickerDialog(
                    firstArg as Modifier.Companion,
                    selected,
                    onCancelClicked,
                    onDoneClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            14 -> {
                val heightData = secondArg as () -> Unit
                val onCancelClicked = thirdArg as SheetCloseAction
                val onDoneClicked = fourthArg as ProfileFieldSelectedAction
                // Same slot layout as case 13, but the call goes to the height picker helper.
                HeightPickerHelper.showHeightPicker(
                    firstArg as Modifier.Companion,
                    heightData,
                    onCancelClicked,
                    onDoneClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            15 -> {
                // firstArg is not read. The list type in thirdArg is cast as nullable, so it may
                // be null.
                val viewModel = secondArg as FolloweesProdViewModel
                val onFolloweeClick = fourthArg as FragmentCallbackLambda
                FolloweesScreens.FolloweesScreen(
                    viewModel,
                    thirdArg as FolloweeListType?,
                    onFolloweeClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            16 -> {
                // firstArg is not read. The view model, a DeferredAction and a
                // FragmentCallbackLambda fill the call.
                val viewModel = secondArg as MyGroupsProdViewModel
                val onCompleteProfileClicked = thirdArg as DeferredAction
                val onGroupClicked = fourthArg as FragmentCallbackLambda
                MyGroupsScreenKt.MyGroupsScreen(
                    viewModel,
                    onCompleteProfileClicked,
                    onGroupClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            17 -> {
                // firstArg is not read. The last slot must hold a DeferredAction for the call to
                // succeed.
                val viewModel = secondArg as SettingsPanelProdViewModel
                val onRouteClicked = thirdArg as FragmentCallbackLambda
                val requestFitbitAccess = fourthArg as DeferredAction
                SettingsPanelScreensKt.SettingsNavHost(
                    viewModel,
                    onRouteClicked,
                    requestFitbitAccess,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            18 -> {
                // The selected StepTrackingType must be non-null, and firstArg must again be
                // exactly Modifier.Companion.
                val selectedStep = secondArg as StepTrackingType
                val onStepSelected = thirdArg as SettingsPanelCallback
                val onDismiss = fourthArg as () -> Unit
                StepPickerSheetKt.showStepPicker(
                    firstArg as Modifier.Companion,
                    selectedStep,
                    onStepSelected,
                    onDismiss,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            19 -> {
                // Two strings come from firstArg and secondArg. thirdArg must be a
                // ComposableLambda instance, the runtime's wrapper for composable lambdas, and the
                // callback in fourthArg is optional.
                val name = firstArg as String
                val logo = secondArg as String
                val subtitle = thirdArg as ComposableLambda
                QuabetroWidgets.LogoCard(
                    name,
                    logo,
                    subtitle,
                    fourthArg as (() -> Unit)?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            20 -> {
                // This target takes no modifier, and firstArg is not read. The selected LocalDate
                // is passed as stored.
                val selectedDate = secondArg as LocalDate
                val onCancelClicked = thirdArg as () -> Unit
                val onDateChanged = fourthArg as (Any?) -> Unit
                DatePickerDialogKt.showDatePickerDialog(
                    selectedDate,
                    onCancelClicked,
                    onDateChanged,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            21 -> {
                val selectedDate = secondArg as () -> Unit
                val onCancelClicked = thirdArg as SheetCloseAction
                val onDateChanged = fourthArg as ProfileFieldSelectedAction
                // Same slot layout as cases 13 and 14, sent to the date picker host.
                DatePickerDialogHostKt.showDatePickerDialogHost(
                    firstArg as Modifier.Companion,
                    selectedDate,
                    onCancelClicked,
                    onDateChanged,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            22 -> {
                // Both range bounds are LocalDate values cast directly from the first two slots.
                // This branch does nothing to order or validate them before the call.
                val startDate = firstArg as LocalDate
                val endDate = secondArg as LocalDate
                val selectedDate = thirdArg as () -> Unit
                val onDateSelected = fourthArg as j_2
                CalendarWidgets.MonthYearPicker(
                    startDate,
                    endDate,
                    selectedDate,
                    onDateSelected,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            23 -> {
                val position = secondArg as String
                val shortcutItem = thirdArg as ShortcutItem
                val onRemoveClicked = fourthArg as ActionCallback
                // position is a String here, and the row also needs a ShortcutItem and an
                // ActionCallback. Any Modifier is accepted in firstArg.
                ShortcutRowKt.ShortcutRow(
                    firstArg as Modifier,
                    position,
                    shortcutItem,
                    onRemoveClicked,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            24 -> {
                // firstArg is not read. Both callbacks must be ShortcutActionHandler instances,
                // and their order decides which one the list receives first.
                val shortcuts = secondArg as List<*>
                val onRemoveClicked = thirdArg as ShortcutActionHandler
                val onReorderSettled = fourthArg as ShortcutActionHandler
                ShortcutSelectorSectionKt.ShortcutList(
                    shortcuts,
                    onRemoveClicked,
                    onReorderSettled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            25 -> {
                val data = secondArg as GLPBannerData
                // Both two-argument callbacks are cast as nullable, so the banner can be replayed
                // with either one missing.
                GLPBannerKt.GLPBanner(
                    firstArg as Modifier.Companion,
                    data,
                    thirdArg as ((Any?, Any?) -> Unit)?,
                    fourthArg as ((Any?, Any?) -> Unit)?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            26 -> {
                // This is the case the secondary constructor selects. data is star-projected, and
                // selected must be a non-null String.
                val data = secondArg as List<*>
                val selected = thirdArg as String
                val onValueChanged = fourthArg as (Any?, Any?) -> Unit
                WheelPickerKt.WheelPicker(
                    firstArg as Modifier,
                    data,
                    selected,
                    onValueChanged,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            27 -> {
                // firstArg is not read. Erasure means the Boolean and Int return types are not
                // checked by these casts. A lambda returning another type fails only when the
                // screen uses its result.
                val state = secondArg as ServingState
                val isRightBtnEnabled = thirdArg as (Any?) -> Boolean
                val calculatePoints = fourthArg as (Any?) -> Int
                PointsScreens.PointsScreen(
                    state,
                    isRightBtnEnabled,
                    calculatePoints,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            else -> {
                // Reached for caseIndex 28 and any other value that no case matches. The TextStyle
                // is optional, while the title and the ComposableLambda trailing view must be
                // present.
                val title = secondArg as String
                val trailingView = fourthArg as ComposableLambda
                TitleRowKt.TitleRow(
                    firstArg as Modifier,
                    title,
                    thirdArg as TextStyle?,
                    trailingView,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
