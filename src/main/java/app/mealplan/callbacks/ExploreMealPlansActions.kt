package app.mealplan.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks2.hideKeyboard
import app.ktx.gone
import app.listeners.ResultConsumer
import app.navigation.navigateTo
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanUpgradeDialogFragment

/**
 * Behaviour is chosen by action: 0 refreshes, 2 creates or offers an upgrade, and 3 resets search
 * to its initial state. Every other value, 1 included, just clears the search bar.
 */
class ExploreMealPlansActions(
    private val fragment: ExploreMealPlansFragment,
    private val action: Int,
) : ResultConsumer, SwipeRefreshLayout.OnRefreshListener {

    override fun accept(t: Any?) {
        with(fragment) {
            when (action) {
                0 -> {
                    viewModel.refreshSubject.onNext(true)
                }

                2 -> {
                    // When isInitialized is false, the upgrade dialog is shown instead; its
                    // callback opens the upgrade screen with the add-flow label.
                    if (isInitialized) {
                        navigateTo(MealPlanCreateFragment.newInstance(null, false, true))
                    } else {
                        val fragment = MealPlanUpgradeDialogFragment()
                        fragment.upgradeCallback = ExploreMealPlansUpgradeAction(
                                this,
                                action = 1,
                        )
                        fragment.show(childFragmentManager, "meal_plan_upgrade_dialog")
                    }
                }

                3 -> {
                    hideKeyboard()
                    binding.searchBar.etSearch.clearFocus()
                    // callOnClick runs the clear button's own listener, so its side effects happen
                    // here too.
                    binding.searchBar.ivClear.callOnClick()
                    viewModel.uiSubject.postValue(SearchInitialState)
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
        // Pull-to-refresh pushes true, the same as action 0.
        fragment.viewModel.refreshSubject.onNext(true)
    }
}
