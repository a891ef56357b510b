// ViewModelFactoryLambda's case 6 (verbatim), which waits for CreateFoodFragmentSupplier (out); it moves back as that class
// builds. Not compiled (sources-out.txt).
package com.evdanor.itb.business.ui.setting

import app.util5.AppUtils
import viewmodel.createViewModel
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodFragmentSupplier
import com.quabetro.search.createfood.CreateFoodProdViewModel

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
  }
}
