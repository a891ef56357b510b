/*
 * Routes the explore meal plans screen's Rx events and pull-to-refresh to fragment actions, one
 * instance per action code. Code 0 and a refresh both push true into the view model's initial load
 * subject. Code 2 opens plan creation or the upgrade dialog, and code 3 clears the search and
 * sends an empty query. Any other code, including 1, only resets the search bar views.
 */
package app.mealplan.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks2.hideKeyboard
import com.evdanor.itb.common.ext.gone
import io.reactivex.functions.Consumer
import navigation.show
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanUpgradeDialogFragment

class ExploreMealPlansActions(
    private val fragment: ExploreMealPlansFragment,
    private val action: Int,
) : Consumer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun accept(t: Any?) {
        with(fragment) {
            when (action) {
                0 -> {
                    viewModel.initialLoadSubject.onNext(true)
                }

                2 -> {
                    // Without Pro the upgrade dialog is shown instead; its
                    // callback opens the upgrade screen with the add-flow label.
                    if (viewModel.userLiveData.value?.isPro == true) {
                        // Reached only when the user value is non-null and Pro; a null value falls
                        // through to the dialog.
                        show(MealPlanCreateFragment.newInstance(null, true, false))
                    } else {
                        // This local shadows the fragment property, but this inside the callback
                        // is still the explore fragment, whose child manager also hosts the
                        // dialog.
                        val fragment = MealPlanUpgradeDialogFragment()
                        fragment.upgradeCallback = { ExploreMealPlansUpgradeAction(
                                this,
                                action = 1,
                        ).invoke() }
                        fragment.show(childFragmentManager, "meal_plan_upgrade_dialog")
                    }
                }

                3 -> {
                    hideKeyboard()
                    binding.searchBar.etSearch.clearFocus()
                    binding.searchBar.ivClear.callOnClick()
                    viewModel.onAction(ExploreMealPlansViewModel.Action.Search.Search(""))
                }

                else -> {
                    binding.searchBar.progressBar.gone()
                    binding.searchBar.ivClear.gone()
                    binding.searchBar.etSearch.setText("")
                }
            }
        }
    }

    override fun onRefresh() {
        fragment.viewModel.initialLoadSubject.onNext(true)
    }
}
