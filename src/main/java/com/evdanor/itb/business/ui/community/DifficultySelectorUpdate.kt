/*
 * Bundles many small callbacks into one Function2 class: each ComposeLambdaDispatcher instance
 * stores three object arguments, an int and an id, and invoke picks one call by the id and hands
 * it those stored values. Id 0 handles a dialog button. It asks PostDetailFragment's view model to
 * delete a comment, observes the result and dismisses the dialog. Every other id treats p1 as a
 * Composer and calls one composable with the stored arguments and a changed mask derived from
 * intArg. The second invoke argument is never read, and each branch returns Unit; the file-level
 * suppressions let the code reach internal declarations such as updateChangedFlags and j_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdanor.itb.business.ui.community

import android.content.DialogInterface
import androidx.compose.material3.internal.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.ShareClickCallback
import com.bumptech.glide.d
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.home.StreakComposeViewCallback
import com.evdanor.itb.business.ui.search.FilterBrandType
import com.evdanor.itb.business.ui.search.FilterRowComposables
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.createrecipe.CreateRecipeFieldHandler
import com.quabetro.search.createrecipe.Difficulty
import com.quabetro.search.createrecipe.DifficultySelector
import com.quabetro.search.recipedetail.OptionsListComposable
import com.quabetro.search.suggestions.SearchSuggestionsKt
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import com.quabetro.spoonacular.detail.widgets.ShareOptionsKt
import com.quabetro.spoonacular.favorites.FavoritesScreen
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.quabetro.spoonacular.hub.widgets.RecipeCardKt
import com.quabetro.spoonacular.search.EmptyWithHistory
import com.quabetro.spoonacular.search.FilterRowKt
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.quabetro.spoonacular.search.Recipes
import com.quabetro.spoonacular.search.SearchScreens
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.streaks.StreaksHeaderKt
import com.quabetro.streaks.StreaksViewModel
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.WeightProgressKt
import com.selrovan.account.publicprofile.followees.FolloweeCtaCallback
import com.selrovan.account.publicprofile.followees.FolloweeItem
import com.selrovan.account.publicprofile.followees.FolloweeRowKt
import com.selrovan.account.publicprofile.mygroups.GroupItemKt
import com.selrovan.account.publicprofile.mygroups.MyGroupsOnClickLambda
import com.selrovan.calculator.CalculatorScreenKt
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.compose.widgets.ActionCallback
import com.selrovan.compose.widgets.ButtonWidgets
import com.selrovan.compose.widgets.MealTypeSelector
import com.selrovan.compose.widgets.PhotoSourcePicker
import com.selrovan.compose.widgets.calendar.CalendarKt
import com.selrovan.compose.widgets.calendar.CalendarNavigationAction
import com.selrovan.health.ActivityActionCallback
import com.selrovan.health.HealthConnectActivity
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorScreenKt
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import progress.SeeDetailsCallback
import progress.WeightProgressData
import recipes.RecipeUiModel
import java.time.LocalDate

/**
 * Shared two-argument lambda; [id] selects which captured call is run with the
 * captured arguments [arg0], [arg1], [arg2] and [intArg].
 */
class ComposeLambdaDispatcher(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val intArg: Int,
    @JvmField val id: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The generic casts below, such as Function1<Any?, Unit>, Function0<Unit> and List<Any?>,
     * cannot be checked at runtime for their type arguments. A wrongly typed lambda or list
     * therefore fails later, when it is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Which of arg0, arg1 and arg2 matter, and as what type, depends entirely on id. Whoever
        // builds an instance must pack the arguments in the order the matching branch casts them,
        // or that cast throws ClassCastException.
        val arg0 = this.arg0
        val arg1 = this.arg1
        // intArg has two roles: branch 0 hands it unchanged to PostDetailResultHandler, while
        // every composable branch treats it as the caller's changed mask, ORs in bit 0 and passes
        // it through updateChangedFlags; for example 6 becomes 7, and 7 stays 7.
        val flags = intArg
        val arg2 = this.arg2
        // Ids 0 to 27 have their own branches; any other value, including a negative one, falls
        // through to the shortcut selector screen in else, so an unknown id renders that screen
        // instead of failing.
        return when (id) {
            0 -> {
                // Branch 0 is the only one not driven by a Composer: p1 must be the
                // DialogInterface whose button fired, and arg0, arg1 and arg2 must all be non-null
                // or their casts throw.
                val dialogInterface = p1 as DialogInterface
                val fragment = arg0 as PostDetailFragment
                val comment = arg1 as Comment
                val handler = arg2 as CommentMenuHandler
                // The delete request passes the handler's source along with the comment, and the
                // result is observed through the fragment's viewLifecycleOwner, which Fragment
                // throws on when no view exists, so this branch needs the fragment's view to be
                // present when the button fires.
                val data = fragment.viewModel.deleteComment(comment, handler.source)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val resultHandler = PostDetailResultHandler(fragment, flags)
                data.observe(viewLifecycleOwner, FunctionObserver(resultHandler, 10))
                // The dialog is dismissed only after the observer is attached, so it closes
                // without waiting for the delete result.
                dialogInterface.dismiss()
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val function = arg2 as Function1<Any?, Unit>
                // Nullable casts such as arg0 as Modifier? accept null in that slot, while
                // non-null casts such as arg2 as Function1 throw if the slot holds null; each
                // branch decides this slot by slot.
                val changedFlags = updateChangedFlags(flags or 1)
                FilterRowComposables.FilterRow(arg0 as Modifier?, arg1 as FilterBrandType?, function, composer, changedFlags)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val fragment = arg0 as SearchFragment
                val function = arg2 as Function1<Any?, Unit>
                fragment.SearchBar(function, composer, updateChangedFlags(flags or 1))
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val fragment = arg0 as SearchIngredientsFragment
                val searchResult = arg1 as SearchResult
                val changedFlags = updateChangedFlags(flags or 1)
                // Here the list in arg2 may be null, while the SearchResult in arg1 may not.
                fragment.SearchResultList(searchResult, arg2 as List<Any?>?, composer, changedFlags)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val difficulty = arg1 as Difficulty
                val handler = arg2 as CreateRecipeFieldHandler
                val changedFlags = updateChangedFlags(flags or 1)
                // arg0 is cast to Modifier.Companion?, so only null or the bare Modifier object
                // passes; a chained modifier such as Modifier.padding(...) would throw
                // ClassCastException. The same holds for the Modifier.Companion? slots in branches
                // 6, 7, 8, 14 and 20.
                DifficultySelector.DifficultyRow(arg0 as Modifier.Companion?, difficulty, handler, composer, changedFlags)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val list = arg1 as List<Any?>
                val changedFlags = updateChangedFlags(flags or 1)
                OptionsListComposable.OptionsList(list, arg2 as BusinessViewModelAction?, composer, changedFlags)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val model = arg0 as SearchSuggestionsViewModel
                val function = arg2 as Function1<Any?, Unit>
                val changedFlags = updateChangedFlags(flags or 1)
                SearchSuggestionsKt.SearchSuggestions(model, arg1 as Modifier.Companion?, function, composer, changedFlags)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val shareOnCommunity = arg1 as ShareClickCallback
                val shareOnSocial = arg2 as ShareClickCallback
                val changedFlags = updateChangedFlags(flags or 1)
                // Both share callbacks have the same type, so swapping arg1 and arg2 when building
                // the instance would not fail a cast but would swap which action each option
                // triggers.
                ShareOptionsKt.ShareOptions(arg0 as Modifier.Companion?, shareOnCommunity, shareOnSocial, composer, changedFlags)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val model = arg1 as FavoritesViewModel
                val action = arg2 as BusinessViewModelAction
                val changedFlags = updateChangedFlags(flags or 1)
                FavoritesScreen.FavoritesContent(arg0 as Modifier.Companion?, model, action, composer, changedFlags)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val model = arg1 as RecipeUiModel
                val function = arg2 as Function0<Unit>
                val changedFlags = updateChangedFlags(flags or 1)
                RecipeCardKt.RecipeCard(arg0 as Modifier?, model, function, composer, changedFlags)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val list = arg1 as List<Any?>
                // arg2 must be a j_2 instance, not a plain function type.
                val onFilterSelected = arg2 as j_2
                val changedFlags = updateChangedFlags(flags or 1)
                FilterRowKt.FilterRow(arg0 as Modifier?, list, onFilterSelected, composer, changedFlags)
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val state = arg0 as Recipes
                val model = arg1 as SearchViewModel
                val callback = arg2 as FragmentCallbackLambda
                // Branches 11 and 12 share the SearchViewModel and FragmentCallbackLambda slots
                // and differ only in the state object in arg0, which decides between
                // RecipesContent and EmptyWithHistoryContent.
                SearchScreens.RecipesContent(state, model, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val state = arg0 as EmptyWithHistory
                val model = arg1 as SearchViewModel
                val callback = arg2 as FragmentCallbackLambda
                SearchScreens.EmptyWithHistoryContent(state, model, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                val model = arg1 as StreaksViewModel
                val callback = arg2 as StreakComposeViewCallback
                val changedFlags = updateChangedFlags(flags or 1)
                StreaksHeaderKt.StreaksHeader(arg0 as Modifier?, model, callback, composer, changedFlags)
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val data = arg1 as WeightProgressData
                val callback = arg2 as SeeDetailsCallback
                val changedFlags = updateChangedFlags(flags or 1)
                WeightProgressKt.WeightProgress(arg0 as Modifier.Companion?, data, callback, composer, changedFlags)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                // Unlike most branches, arg1 here is a Function0 and not a data object.
                val function = arg1 as Function0<Any?>
                val callback = arg2 as FolloweeCtaCallback
                val changedFlags = updateChangedFlags(flags or 1)
                FolloweeRowKt.FolloweeRow(arg0 as Modifier?, function, callback, composer, changedFlags)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val item = arg1 as FolloweeItem
                val callback = arg2 as MyGroupsOnClickLambda
                val changedFlags = updateChangedFlags(flags or 1)
                GroupItemKt.GroupItem(arg0 as Modifier?, item, callback, composer, changedFlags)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val model = arg1 as CalculatorViewModel
                val function = arg2 as Function0<Unit>
                CalculatorScreenKt.CalculatorScreen(model, function, composer, updateChangedFlags(flags or 1))
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                // This branch needs a non-null Modifier in arg0, unlike the nullable modifier
                // slots in most other branches.
                val modifier = arg0 as Modifier
                val list = arg1 as List<Any?>
                val function = arg2 as Function1<Any?, Unit>
                d.b(modifier, list, function, composer, updateChangedFlags(flags or 1))
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val title = arg1 as String
                val callback = arg2 as MyGroupsOnClickLambda
                val changedFlags = updateChangedFlags(flags or 1)
                ButtonWidgets.TitleButton(arg0 as Modifier?, title, callback, composer, changedFlags)
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val type = arg1 as MealType
                val function = arg2 as Function1<Any?, Unit>
                val changedFlags = updateChangedFlags(flags or 1)
                MealTypeSelector.MealTypeRow(arg0 as Modifier.Companion?, type, function, composer, changedFlags)
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val function = arg1 as Function0<Unit>
                val function1 = arg2 as Function0<Unit>
                val changedFlags = updateChangedFlags(flags or 1)
                PhotoSourcePicker.PhotoSourceOptions(arg0 as Modifier?, function, function1, composer, changedFlags)
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val function = arg2 as Function1<Any?, Unit>
                val changedFlags = updateChangedFlags(flags or 1)
                // arg1 may be null, in which case Calendar receives no LocalDate.
                CalendarKt.Calendar(arg0 as Modifier?, arg1 as LocalDate?, function, composer, changedFlags)
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                // arg0 carries the month text, not a Modifier, and both navigation actions are
                // required.
                val visibleMonth = arg0 as String
                val onPrevMonth = arg1 as CalendarNavigationAction
                val onNextMonth = arg2 as CalendarNavigationAction
                CalendarKt.MonthHeader(visibleMonth, onPrevMonth, onNextMonth, composer, updateChangedFlags(flags or 1))
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                // Branches 24 to 27 call member composables on the HealthConnectActivity in arg0
                // with a non-null Modifier in arg1; they differ only in the callback type in arg2
                // and in which content they draw.
                val activity = arg0 as HealthConnectActivity
                val modifier = arg1 as Modifier
                val callback = arg2 as ActivityActionCallback
                activity.ConnectedContent(modifier, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val activity = arg0 as HealthConnectActivity
                val modifier = arg1 as Modifier
                val callback = arg2 as ActionCallback
                activity.RequestPermissionsContent(modifier, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val activity = arg0 as HealthConnectActivity
                val modifier = arg1 as Modifier
                val callback = arg2 as AskPermissionsCallback
                activity.PermissionsDeniedContent(modifier, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val activity = arg0 as HealthConnectActivity
                val modifier = arg1 as Modifier
                val callback = arg2 as ActionCallback
                activity.InstallAppContent(modifier, callback, composer, updateChangedFlags(flags or 1))
                Unit
            }
            else -> {
                // Reached for id 28 and for every id without a branch above; arg0 is never read
                // here.
                val composer = p1 as Composer
                val model = arg1 as ShortcutSelectorViewModel
                val action = arg2 as DeferredAction
                ShortcutSelectorScreenKt.ShortcutSelectorScreen(model, action, composer, updateChangedFlags(flags or 1))
                Unit
            }
        }
    }
}
