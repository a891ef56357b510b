package app.mealplan.callbacks

import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanOverflowMenuFragment
import com.evdanor.itb.common.utils.RxSchedulers
import app.callbacks2.showConfirmDialog
import app.extensions.singleToLiveData
import app.analytics2.MealPlanMenuEvent

/** Handles the overflow menu entry selected by [type]; every entry closes the menu first. */
class MealPlanOverflowMenuAction(
    private val fragment: MealPlanOverflowMenuFragment,
    private val type: Int,
) : gf.ResultConsumer<Any?> {
    /**
     * Every branch calls dismiss() first, so the menu closes even when no listener is attached.
     */
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                fragment.dismiss()
                val listener = fragment.listener
                if (listener != null) {
                    // The listener must be a MealPlanDetailsFragment; any other listener type
                    // throws ClassCastException here.
                    val detailsFragment = listener as MealPlanDetailsFragment
                    detailsFragment.eventTracker.track(MealPlanMenuEvent)
                    val viewModel = detailsFragment.viewModel
                    // The update runs on the IO scheduler and delivers on main, and its
                    // subscription is held in the view model's disposables.
                    val data = singleToLiveData(
                        (viewModel.repository as MealPlanRepository).updateMealPlan(null)
                            .compose(RxSchedulers.getInstance().ioToMainSingle()),
                        viewModel.disposables,
                    )
                    // Observing with the view lifecycle owner stops delivery once the fragment's
                    // view is destroyed.
                    data.observe(
                        detailsFragment.viewLifecycleOwner,
                        FunctionObserver(MealPlanDetailsCallback(detailsFragment, 1), 29),
                    )
                }
            }
            2 -> {
                fragment.dismiss()
                val listener = fragment.listener
                if (listener != null) {
                    (listener as MealPlanDetailsFragment).editMealPlan()
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here and asks for delete confirmation.
                fragment.dismiss()
                val listener = fragment.listener
                if (listener != null) {
                    val detailsFragment = listener as MealPlanDetailsFragment
                    val title = detailsFragment.getString(R.string.text_delete_meal_plan)
                    // Nothing is deleted until the dialog action runs.
                    showConfirmDialog(
                        detailsFragment,
                        title,
                        detailsFragment.getString(R.string.text_delete_meal_plan_confirm),
                        R.string.cancel,
                        MealPlanDetailsDialogAction(detailsFragment, 2),
                        com.google.firebase.messaging.l_2(15),
                    )
                }
            }
        }
    }
}
