package com.evdanor.itb.business.ui.setting

import app.util5.AppUtils
import viewmodel.createViewModel
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodFragmentSupplier
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.createrecipe.ViewModelSupplier
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailFragmentProvider
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.spoonacular.detail.DetailActionRunner
import com.quabetro.spoonacular.detail.DetailUiEvent
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.selrovan.account.advanced.AdvancedSettingsFragment
import com.selrovan.account.advanced.AdvancedSettingsFragmentProvider
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel
import com.selrovan.account.myprofile.ProfileFragment
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.myprofile.ProfileViewModelProvider
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment
import com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel
import com.selrovan.account.publicprofile.mygroups.MyGroupsViewModelProvider
import com.selrovan.calculator.CalculatorFragment
import com.selrovan.calculator.CalculatorFragmentSupplier
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.mainmenu.MainMenuSheetFragment
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import mainmenu.ui.EventBusProvider

// Dispatches on [index] to resolve view models and other dependencies for the fragments below.
class ViewModelFactoryLambda(
    val index: Int,
    val target: Any,
    val source: Any,
) : () -> Any? {
  /**
   * Each index fixes the runtime types of target and source, and a mismatched pair fails with
   * ClassCastException. Indices 5, 12, 13, 19 and 21 perform a side effect and yield Unit instead
   * of a dependency.
   */
  override fun invoke(): Any? = when (this.index) {
    // The store comes from the fragment reached through source, while extras and the Koin scope
    // come from target, so the view model lives as long as that store's fragment and survives
    // configuration changes.
    6 -> createViewModel(
      viewModelClass = CreateFoodProdViewModel::class,
      store = (this.source as CreateFoodFragmentSupplier).fragment.viewModelStore,
      extras = (this.target as CreateFoodFragment).defaultViewModelCreationExtras,
      scope = AppUtils.getKoinScope(this.target),
    )
    9 -> AppUtils.getKoinScope(this.target as SpoonacularDetailFragment).get(
      clazz = DetailUiEvent::class,
      qualifier = null,
      parameters = this.source as DetailActionRunner,
    )
    15 -> createViewModel(
      viewModelClass = AdvancedSettingsProdViewModel::class,
      store = (this.source as AdvancedSettingsFragmentProvider).fragment.viewModelStore,
      extras = (this.target as AdvancedSettingsFragment).defaultViewModelCreationExtras,
      scope = AppUtils.getKoinScope(this.target),
    )
    20 -> createViewModel(
      viewModelClass = MyGroupsProdViewModel::class,
      store = (this.source as MyGroupsViewModelProvider).fragment.viewModelStore,
      extras = (this.target as MyGroupsFragment).defaultViewModelCreationExtras,
      scope = AppUtils.getKoinScope(this.target),
    )
    23 -> createViewModel(
      viewModelClass = CalculatorViewModel::class,
      store = (this.source as CalculatorFragmentSupplier).fragment.viewModelStore,
      extras = (this.target as CalculatorFragment).defaultViewModelCreationExtras,
      scope = AppUtils.getKoinScope(this.target),
    )
  }
}
