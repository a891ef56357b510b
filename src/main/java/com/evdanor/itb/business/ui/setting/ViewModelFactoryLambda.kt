/*
 * Resolves one dependency or runs one callback per instance, choosing the work by the index fixed
 * at construction, so one class can serve as many different zero-argument functions. target and
 * source are typed Any and are cast differently in each branch, so pairing an index with the wrong
 * objects throws ClassCastException when invoke runs. Most branches build a view model with
 * createViewModel from a ViewModelStore, creation extras and the target's Koin scope. Three
 * branches fetch a Koin instance with parameters, and five pass a value to a callback or a state
 * holder instead of producing one.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.setting

import android.content.ComponentCallbacks
import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.db.entities.Food
import com.quabetro.spoonacular.hub.widgets.HubWidgetItem
import com.quabetro.spoonacular.search.FilterOption
import com.selrovan.account.publicprofile.followees.FolloweeRowData
import com.selrovan.account.publicprofile.mygroups.GroupCellItem
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodFragmentSupplier
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.quabetro.search.createrecipe.CreateRecipeDependencyProvider
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailFragmentProvider
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import viewmodel.createViewModel
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProKoinProvider
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.selrovan.account.preferences.PreferenceProvider
import com.selrovan.account.preferences.PreferencesFragment
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.settingspanel.SettingsPanelFragment
import com.selrovan.account.settingspanel.SettingsPanelLazyProvider
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import app.checklist.ProfileFragmentProvider
import com.evdanor.itb.business.ui.FragmentProvider
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeFragment
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.favorites.FavoritesFragment
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.quabetro.spoonacular.search.SearchViewModel
import com.quabetro.spoonacular.search.SpoonacularSearchFragment
import com.selrovan.account.myprofile.ProfileFragment
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.myprofile.ProfileViewModelProvider
import com.selrovan.mainmenu.MainMenuSheetFragment
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import mainmenu.ui.EventBusProvider
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.business.ui.search.FragmentTask
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.base.MarkerInterface
import org.koin.core.parameter.ParametersDefinition
import com.selrovan.account.publicprofile.followees.DependencyLookup
import com.selrovan.account.publicprofile.followees.FolloweesFragment
import com.selrovan.account.publicprofile.followees.FolloweesLazyProvider
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.quabetro.spoonacular.detail.DetailUiEvent
import com.selrovan.account.advanced.AdvancedSettingsFragment
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.calculator.CalculatorFragment
import com.selrovan.calculator.CalculatorViewModel

// Dispatches on [index] to resolve view models and other dependencies for the fragments below.
class ViewModelFactoryLambda(
    val index: Int,
    val target: Any,
    val source: Any,
) : () -> Any? {
  /**
   * Branches are not in index order, so find a case by its number rather than its position; any
   * index not listed falls through to the final else branch.
   */
  override fun invoke(): Any? = when (this.index) {
    // The store comes from the fragment held by the source, while the extras and the Koin scope
    // come from target, which must itself be a CreateFoodFragment; the ComponentCallbacks cast
    // succeeds for any fragment.
    6 -> createViewModel(
      viewModelClass = CreateFoodProdViewModel::class,
      store = (this.source as CreateFoodFragmentSupplier).fragment.viewModelStore,
      extras = (this.target as CreateFoodFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Same store, extras and scope pattern as case 6, for the create-recipe screen.
    7 -> createViewModel(
      viewModelClass = CreateRecipeProdViewModel::class,
      store = (this.source as CreateRecipeDependencyProvider).fragment.viewModelStore,
      extras = (this.target as CreateRecipeFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Same pattern again, with the recipe detail provider supplying the store.
    8 -> createViewModel(
      viewModelClass = RecipeDetailProdViewModel::class,
      store = (this.source as RecipeDetailFragmentProvider).fragment.viewModelStore,
      extras = (this.target as RecipeDetailFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Assigning the MutableState's value notifies Compose readers of the state; a null target
    // clears the held Food.
    5 -> {
      (this.source as MutableState<Food?>).value = this.target as Food?
    }
    // Function types are erased at runtime, so this cast only checks that target is a one-argument
    // function; a mismatched parameter type would fail later, inside the callback.
    12 -> {
      (this.target as (HubWidgetItem?) -> Unit).invoke(this.source as HubWidgetItem?)
    }
    // Same forwarding as case 12, with a FilterOption as the argument.
    13 -> {
      (this.target as (FilterOption?) -> Unit).invoke(this.source as FilterOption?)
    }
    19 -> {
      // Only the row's id reaches the callback, not the row itself.
      val id = (this.source as FolloweeRowData).id
      (this.target as (String?) -> Unit).invoke(id)
    }
    21 -> {
      // The id is read from the group nested in the cell, and the callback accepts Any?, so the
      // id's type is not checked at this point.
      val id = (this.source as GroupCellItem).group.id
      (this.target as (Any?) -> Unit).invoke(id)
    }
    // The shortcut picker's own store (DependencyLookup 10 gave the sheet itself).
    0 -> createViewModel(
      viewModelClass = ProfileViewModel::class,
      store = (this.source as MyProfileFragmentProvider).fragment.viewModelStore,
      extras = (this.target as MyProfileFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // With no provider in between, source itself must be the sheet fragment, and its own store
    // owns the view model.
    25 -> createViewModel(
      viewModelClass = ShortcutSelectorViewModel::class,
      store = (this.source as ShortcutSelectorSheetFragment).viewModelStore,
      extras = (this.target as ShortcutSelectorSheetFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Follows the provider-plus-fragment pattern of case 6, for the upgrade screen.
    3 -> createViewModel(
      viewModelClass = UpgradeProViewModel::class,
      store = (this.source as UpgradeProKoinProvider).fragment.viewModelStore,
      extras = (this.target as UpgradeProFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Preferences screen, same pattern as case 6.
    17 -> createViewModel(
      viewModelClass = PreferencesViewModel::class,
      store = (this.source as PreferenceProvider).fragment.viewModelStore,
      extras = (this.target as PreferencesFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Settings panel, same pattern as case 6.
    22 -> createViewModel(
      viewModelClass = SettingsPanelProdViewModel::class,
      store = (this.source as SettingsPanelLazyProvider).fragment.viewModelStore,
      extras = (this.target as SettingsPanelFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // The store and extras are the activity's, so this CheckListViewModel is shared with cases 26
    // and the else branch inside one activity and outlives the fragment; only the Koin scope
    // belongs to the fragment.
    27 -> {
      // requireActivity() throws if the provider's fragment is not yet attached, so this branch
      // can only run after attachment.
      val activity = (this.source as ProfileFragmentProvider).fragment.requireActivity()
      createViewModel(
        viewModelClass = CheckListViewModel::class,
        store = activity.viewModelStore,
        extras = activity.defaultViewModelCreationExtras,
        scope = (this.target as CompleteProfileInfoPhotoFragment).getKoinScope(),
      )
    }
    // Uses the same provider and target types as case 27, but UserSettingsViewModel lives in the
    // provider fragment's own store rather than the activity's.
    28 -> createViewModel(
      viewModelClass = UserSettingsViewModel::class,
      store = (this.source as ProfileFragmentProvider).fragment.viewModelStore,
      extras = (this.target as CompleteProfileInfoPhotoFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Public profile screen, same pattern as case 6.
    16 -> createViewModel(
      viewModelClass = ProfileProdViewModel::class,
      store = (this.source as ProfileViewModelProvider).fragment.viewModelStore,
      extras = (this.target as ProfileFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Main menu sheet, same pattern as case 6, with the store reached through EventBusProvider.
    24 -> createViewModel(
      viewModelClass = MainMenuViewModel::class,
      store = (this.source as EventBusProvider).fragment.viewModelStore,
      extras = (this.target as MainMenuSheetFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Here the source is a FragmentProvider whose target property is cast to the fragment, unlike
    // the providers above, which expose a fragment property directly.
    1 -> createViewModel(
      viewModelClass = AddPromoCodeViewModel::class,
      store = ((this.source as FragmentProvider).target as AddPromoCodeFragment).viewModelStore,
      extras = (this.target as AddPromoCodeFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Same FragmentProvider route as case 1; cases 11, 14, 15, 20 and 23 repeat it for their own
    // fragments.
    10 -> createViewModel(
      viewModelClass = SpoonacularDetailViewModel::class,
      store = ((this.source as FragmentProvider).target as SpoonacularDetailFragment).viewModelStore,
      extras = (this.target as SpoonacularDetailFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    11 -> createViewModel(
      viewModelClass = FavoritesViewModel::class,
      store = ((this.source as FragmentProvider).target as FavoritesFragment).viewModelStore,
      extras = (this.target as FavoritesFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    14 -> createViewModel(
      viewModelClass = SearchViewModel::class,
      store = ((this.source as FragmentProvider).target as SpoonacularSearchFragment).viewModelStore,
      extras = (this.target as SpoonacularSearchFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Koin takes the source function as its ParametersDefinition in 2 and 4.
    2 -> (this.target as UpgradeProFragment).getKoinScope().get(
      clazz = AnalyticsDispatcher::class,
      qualifier = null,
      parameters = (this.source as DispatchFunction) as ParametersDefinition,
    )
    // Koin invokes the parameters function while building the instance, so FragmentTask has to
    // produce a ParametersHolder; the cast itself only checks for a zero-argument function.
    4 -> (this.target as CoreFragment).getKoinScope().get(
      clazz = MarkerInterface::class,
      qualifier = null,
      parameters = (this.source as FragmentTask) as ParametersDefinition,
    )
    // Same parameter route as case 4, resolving DetailUiEvent from the detail fragment's scope; a
    // null qualifier selects the unqualified definition.
    9 -> (this.target as SpoonacularDetailFragment).getKoinScope().get(
      clazz = DetailUiEvent::class,
      qualifier = null,
      parameters = (this.source as FragmentTask) as ParametersDefinition,
    )
    // Advanced settings, reached through FragmentProvider like case 1.
    15 -> createViewModel(
      viewModelClass = AdvancedSettingsProdViewModel::class,
      store = ((this.source as FragmentProvider).target as AdvancedSettingsFragment).viewModelStore,
      extras = (this.target as AdvancedSettingsFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // My-groups screen, reached through FragmentProvider like case 1.
    20 -> createViewModel(
      viewModelClass = MyGroupsProdViewModel::class,
      store = ((this.source as FragmentProvider).target as MyGroupsFragment).viewModelStore,
      extras = (this.target as MyGroupsFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Calculator screen, reached through FragmentProvider like case 1.
    23 -> createViewModel(
      viewModelClass = CalculatorViewModel::class,
      store = ((this.source as FragmentProvider).target as CalculatorFragment).viewModelStore,
      extras = (this.target as CalculatorFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    // Case 6, whose class is not in the build yet, waits in ViewModelFactoryLambdaRest.kt.
    18 -> createViewModel(
      viewModelClass = FolloweesProdViewModel::class,
      store = (this.source as FolloweesLazyProvider).fragment.viewModelStore,
      extras = (this.target as FolloweesFragment).defaultViewModelCreationExtras,
      scope = (this.target as ComponentCallbacks).getKoinScope(),
    )
    26 -> {
      // The activity comes from the DependencyLookup's receiver rather than from target; both
      // casts require a CompleteProfileDoneFragment.
      val activity = ((this.source as DependencyLookup).receiver as CompleteProfileDoneFragment).requireActivity()
      createViewModel(
        viewModelClass = CheckListViewModel::class,
        store = activity.viewModelStore,
        extras = activity.defaultViewModelCreationExtras,
        scope = (this.target as CompleteProfileDoneFragment).getKoinScope(),
      )
    }
    else -> {
      // Every unlisted index, for example 29 or -1, lands here, so an unexpected index throws
      // ClassCastException unless source is a DependencyLookup whose receiver is a
      // CompleteProfileInfoUserAboutMeFragment.
      val activity = ((this.source as DependencyLookup).receiver as CompleteProfileInfoUserAboutMeFragment).requireActivity()
      // Like cases 26 and 27, this uses the activity's store, so all three checklist screens get
      // the same CheckListViewModel instance within one activity.
      createViewModel(
        viewModelClass = CheckListViewModel::class,
        store = activity.viewModelStore,
        extras = activity.defaultViewModelCreationExtras,
        scope = (this.target as CompleteProfileInfoUserAboutMeFragment).getKoinScope(),
      )
    }
  }
}
