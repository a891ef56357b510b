/*
 * Callback for the weight-loss plan screen: kind 0 only applies the plan to the user, while other
 * kinds receive the chosen plan text, apply the plan and toggle the plan details section.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import com.evdanor.itb.common.db.enums.MealPlan2

class WeightLossPlanCallback(
    @JvmField val fragment: WeightLossPlanFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val host = fragment;
                host.applyPlanToUser()
            }

            else -> {
                val host = fragment;
                val lossPlanText = value as CharSequence;
                host.applyPlanToUser();
                val meal = lossPlanText.toString();
                // Text equal to the name stored at the calorie-command index hides the details
                // title and card; any other text shows them.
                if (MealPlan2.values[MealPlan2.CALORIE_COMMAND.value] == meal) {
                    host.binding.planDetailsTitle.setVisibility(View.GONE)
                    host.binding.planDetailsCard.setVisibility(View.GONE)
                } else {
                    host.binding.planDetailsTitle.setVisibility(View.VISIBLE)
                    host.binding.planDetailsCard.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
