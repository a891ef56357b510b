/*
 * Applies a chosen loss plan to the meal plan being created by replacing the view model's
 * mealPlanData with a copy whose plan is converted from that loss plan. While mealPlanData is
 * still null, a selection changes nothing.
 */
package app.mealplan.callbacks

import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.widget.LossPlanOptionLayout

class LossPlanSelectionHandler(private val fragment: MealPlanCreateFragment) : LossPlanOptionLayout.OnLossPlanSelectedListener {
    override fun onLossPlanSelected(lossPlan: LossPlan) {
        with(fragment) {
            viewModel.mealPlanData.value?.let {
                viewModel.mealPlanData.value = it.copyWith(plan = lossPlan.toMealPlanType())
            }
        }
    }
}
