/*
 * Reacts to the weight-tracking screen's date picker, weight picker and confirmation dialog; the
 * action code only affects confirmation. Picking a date stores it in the view model, relabels the
 * date text and refreshes data. Picking a weight updates the shown weight and two deltas.
 * Confirming either saves progress or recomputes the user's allowances, saves the user and leaves
 * the screen.
 */
package app.tracker

import android.widget.TextView
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.codeless.AppUtils
import app.extensions.disposeWith
import app.holders.NavigationHolder
import app.navigation.logOutFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.business.viewmodel.SwitchingFunctionAdapter
import com.evdanor.itb.business.viewmodel.TrackWeightUserLoadCallback
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.DateOptionLayout
import com.evdanor.itb.widget.WeightOptionLayout
import org.joda.time.DateTime

class TrackWeightListener(val fragment: TrackWeightFragment, val action : Int) : DateOptionLayout.OnDateSelectedListener, WeightOptionLayout.OnWeightSelectedListener, ConfirmationListener {
    override fun onDateSelected(date: DateTime?, year: Int, month: Int, monthDay: Int) {
        fragment.viewModel.selectedDate = date
        // Shows "Today" for the current day, otherwise the date as abbreviated month, two-digit
        // day and year.
        fragment.weightDateLayout.findViewById<TextView>(R.id.tv_weight_date).text =
        if (DateUtils.isToday(fragment.viewModel.selectedDate))
        {
            "Today"
        } else fragment.viewModel.selectedDate?.toString("MMM dd, yyyy")
        fragment.refreshData()
    }

    override fun onWeightSelected(value: Int, weightLbs: Double, weightText: String) {
        val progress = fragment.viewModel.progress
        val startProgress = fragment.viewModel.startProgress
        val user = fragment.viewModel.currentUser
        // Nothing changes until progress, start progress and the user are all loaded, so picks
        // made before then are dropped.
        if (progress != null && startProgress != null && user != null) {
            fragment.weightWeightLayout.findViewById<TextView>(R.id.tv_weight_weight).text =
                weightText
            progress.weightLbs = weightLbs
            val startWeightLbs = user.startWeightLbs
            val currentWeightLbs = weightLbs
            val delta = currentWeightLbs - startWeightLbs
            // A zero or negative delta counts as lost: with a start of 200 lbs, picking 190 gives
            // -10 and the lost label, while 205 gives 5 and the gain label.
            fragment.binding.tvTextLost.setText(if (delta <= 0) R.string.text_total_lost else R.string.text_total_gain)
            fragment.binding.tvWeightLost.text = AppUtils.formatWeightDelta(
                delta,
                user.weightUnit
            )

            // progress.weightLbs now holds the picked weight, so this compares it with the start
            // progress rather than the user's start weight, and the two figures differ when those
            // starting weights differ.
            val targetDelta = progress.weightLbs - startProgress.weightLbs
            fragment.binding.tvWeightChange.text = AppUtils.formatWeightDelta(
                targetDelta,
                user.weightUnit
            )
        }
    }

    override fun onConfirm(authResult: AuthResult?, action: DialogAction?) {
        // Uses this.action, the constructor code, because the parameter named action shadows it.
        when(this.action)
        {
            2 -> fragment.viewModel.saveProgress()
            else -> {
                val vm = fragment.viewModel
                vm.currentUser?.apply {
                    // Set the user allowance
                    dailyAllowance = NutritionHelper.getDailyAllowance(this)
                    weeklyAllowance = NutritionHelper.getWeeklyAllowance(this)
                    activityAllowance = NutritionHelper.getActivityAllowance(this)
                    caloriesAllowance = NutritionHelper.getCalorieGoal(this)
                    // The allowances are set before updateUser so the saved user carries them.
                    // Results go to the switching adapter with code 7, errors go to the shared
                    // navigation consumer, and the subscription is tied to the view model's
                    // disposables.
                    vm.userRepository.updateUser(this).subscribe(
                        SwitchingFunctionAdapter(TrackWeightUserLoadCallback(vm, 1), 7),
                        NavigationHolder.actionConsumer
                    ).disposeWith(vm.disposables)
                }
                // Leaves right after subscribing without waiting for the update, and runs even
                // when currentUser is null.
                logOutFragment(fragment)
            }
        }
    }
}
