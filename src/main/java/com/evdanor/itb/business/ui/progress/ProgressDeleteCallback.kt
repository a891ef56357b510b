/*
 * Once a weight change has been deleted, recomputes the user's current weight and allowances from
 * the remaining changes and saves the user. The work runs in onFinish, so it also happens after a
 * failed delete.
 */
package com.evdanor.itb.business.ui.progress

import app.profile.ApiCallback
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.utils.NutritionHelper
import di.Logger2

class ProgressDeleteCallback(
    private val viewModel: ProgressViewModel,
    private val progressList: List<ProgressCompat>,
    private val deletedProgress: ProgressCompat
) : ApiCallback<Any?>() {

    override fun onSuccess(message: String?, data: Any?) {
        // The user is updated in onFinish.
    }

    override fun onFinish() {
        val repository = viewModel.userRepository
        val user = repository.user
        // With no loaded user, nothing is recomputed.
        if (user != null) {
            // Recompute the current weight from every remaining weight change.
            var changedWeight = 0.0
            for (compat in progressList) {
                // Equality is used, so every entry equal to the deleted one is skipped. For
                // example, a start of 200 with changes -3, -2 (deleted) and -1 gives 196.
                if (compat != deletedProgress) {
                    changedWeight += compat.changedWeightLbs
                }
            }
            user.recentWeight = user.startWeightLbs + changedWeight
            // Allowances are recomputed after recentWeight is set, because they are derived from
            // the updated user.
            user.dailyAllowance = NutritionHelper.getDailyAllowance(user)
            user.weeklyAllowance = NutritionHelper.getWeeklyAllowance(user)
            user.activityAllowance = NutritionHelper.getActivityAllowance(user)
            user.caloriesAllowance = NutritionHelper.getCalorieGoal(user)
            // The save result is ignored and errors are only logged.
            repository.updateUser(user).subscribe({ }, { Logger2.log(it) })
        }
    }
}
