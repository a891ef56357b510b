/*
 * Handles values emitted for the weight-tracking screen, picked by the index fixed at
 * construction. Index 0 renders a WeightChangeData into the fragment's labels and weight picker.
 * Index 1 reacts to a saved entry with a congratulation dialog or a balance refresh, then logs the
 * event. Any other index compares a new Balance with the view model's previous values and either
 * shows an update dialog or leaves the screen.
 */
package app.tracker

import analytics.DifficultySelectorUpdate
import app.analytics2.MilestoneAchieved
import app.analytics2.WeightTrackedEvent
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.business.viewmodel.WeightChangeData
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.WeightOptionLayout
import com.evdanor.itb.widget.milestone.MilestoneDialogHelper
import app.dialogs.AlertDialogBuilder
import format.WeightFormatter
import util.AppUtils
import kotlin.math.abs

class TrackWeightCallback(fragment: TrackWeightFragment, index: Int)
  : (Any?) -> Unit {

  val fragment = fragment

  val index = index

  override fun invoke(value: Any?) {

    when (index) {
      0 -> {
        val weightChangeData = value as WeightChangeData
        val tvTextLost = fragment.binding.tvTextLost
        // A change of exactly zero counts as lost: -2.0 and 0.0 pick text_total_lost, while 1.5
        // picks text_total_gain.
        tvTextLost.setText(if (weightChangeData.totalChange <= 0.0) R.string.text_total_lost else R.string.text_total_gain)
        val tvWeightLost = fragment.binding.tvWeightLost
        val weightUnit = weightChangeData.weightUnit
        tvWeightLost.text = WeightFormatter.formatChange(weightChangeData.totalChange, weightUnit)
        val tvWeightChange = fragment.binding.tvWeightChange
        tvWeightChange.text = WeightFormatter.formatChange(weightChangeData.weightChange, weightUnit)
        val layout = fragment.weightContentView.findViewById<WeightOptionLayout>(R.id.dol_content_weight)
        val currentWeight = weightChangeData.currentWeight
        layout.setDefaultWeight(currentWeight.toString(), weightUnit.weightUnit)
        fragment.weightContentView.findViewById<TextView>(R.id.tv_weight_weight).text = WeightFormatter.formatWeight(currentWeight, weightUnit)
      }
      1 -> {
        val pair = value as Pair<*, *>?
        if (pair == null) {
          AppUtils.popBackStack(fragment)
        } else {
          // If the user or either progress entry is missing, the callback returns quietly and no
          // WeightTrackedEvent is logged.
          val user = fragment.viewModel.getCurrentUser() ?: return
          val newProgress = fragment.viewModel.newProgress ?: return
          val lastProgress = fragment.viewModel.lastProgress ?: return
          // Example: last 180.0 lbs and new 178.0 lbs give a change of -2.0; with a goal of 160
          // below a start of 200, this enters the congratulation branch.
          val change = newProgress.weightLbs - lastProgress.weightLbs
          // Congratulate only when the user lost weight while aiming to lose
          if (change < 0.0 && user.goalWeightLbs < user.startWeightLbs) {
            val milestoneType = fragment.viewModel.milestoneType
            if (milestoneType != null && milestoneType != MilestoneType.WEIGHT_NONE) {
              val dialog: DialogFragment? = MilestoneDialogHelper.dialogForMilestone(milestoneType, MilestoneDialogAction(fragment))
              dialog?.show(fragment.childFragmentManager, "congratulation")
              fragment.eventTrackerLazy.value.track(MilestoneAchieved(milestoneType, user, newProgress, lastProgress))
            } else {
              // Negating the difference makes a loss positive, so going from 180.0 to 178.0 passes
              // 2.0 to dialogForWeight.
              val weightLost = (newProgress.weightLbs - lastProgress.weightLbs) * -1
              MilestoneDialogHelper.dialogForWeight(weightLost, WeightDialogAction(fragment))
                .show(fragment.childFragmentManager, "congratulation")
            }
          } else {
            fragment.viewModel.refreshBalance()
          }
          // Reached whether or not a dialog was shown, so every complete entry is logged once; a
          // null source is sent as an empty string.
          val tracker: DifficultySelectorUpdate = fragment.eventTrackerLazy.value
          val source = fragment.source ?: ""
          tracker.track(WeightTrackedEvent(source, newProgress, lastProgress, user.weightUnit))
        }
      }
      else -> {
        val balance = value as Balance
        val user = fragment.viewModel.getCurrentUser()
        if (user != null) {
          // Differences within rounding precision are ignored
          val tolerance = if (user.isUseDecimals) 0.1 else 0.5
          val dailyAllowance = fragment.viewModel.previousDailyAllowance
          val weeklyRemaining = fragment.viewModel.previousWeeklyRemaining
          val activityRemaining = fragment.viewModel.previousActivityRemaining
          val caloriesAllowance = fragment.viewModel.previousCaloriesAllowance
          // Users with a manual allowance never see the dialog; otherwise a move beyond tolerance
          // in any one of the four values is enough.
          if (!user.isManualAllowance && (abs(dailyAllowance - balance.dailyAllowance) > tolerance
              || abs(weeklyRemaining - balance.weeklyRemaining) > tolerance
              || abs(activityRemaining - balance.activityRemaining) > tolerance
              || abs(caloriesAllowance - balance.caloriesAllowance) > tolerance)) {
            val context: Context = fragment.requireContext()
            val builder = AlertDialogBuilder(context)
            builder.title = "Allowance Updated"
            builder.content(R.string.track_allowance_updated)
            builder.positiveText = "Got it!"
            // The dialog's positive action goes to TrackWeightDialogCallback with index 3; this
            // branch does not pop the back stack itself.
            builder.onPositive = TrackWeightDialogCallback(fragment, 3)
            builder.show()
          } else {
            AppUtils.popBackStack(fragment)
          }
        } else {
          AppUtils.popBackStack(fragment)
        }
      }
    }
  }
}
