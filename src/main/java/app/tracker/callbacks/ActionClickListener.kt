/*
 * Routes clicks from several tracker and meal-plan screens through one listener class, picking the
 * behaviour by the integer type and casting owner and argument to whatever that branch expects.
 * Types 0, 1 and 3 open a tracker item's detail through the adapter's menu listener. Type 2
 * toggles a planned meal, possibly after a mismatch dialog. Type 4 confirms an alert dialog, type
 * 5 picks a start date in the meal-plan date sheet, and type 6 dismisses the upgrade dialog and
 * runs a callback. Any other type does nothing. A wrong owner or argument throws
 * ClassCastException only when clicked, not at construction.
 */
package app.tracker.callbacks

import com.evdanor.itb.business.adapter.tracker.EatTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.ExtraTrackerAdapter
import com.evdanor.itb.business.adapter.tracker.MealPlanAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollListener
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.business.adapter.tracker.NoteTrackerAdapter
import com.evdanor.itb.business.ui.home.HomeTrackerActions
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.mealplan.LossPlanMismatchFragment
import android.content.DialogInterface
import android.view.View
import com.evdanor.itb.business.mvp.BaseBindingFragment
import app.mealplan.callbacks.DayViewHolder
import com.evdanor.itb.business.ui.mealplan.MealPlanDateBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanUpgradeDialogFragment
import com.kizitonwose.calendar.core.DayPosition
import java.time.YearMonth
import kotlin.math.max

class ActionClickListener(
    val type: Int,
    val owner: Any,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = owner as EatTrackerAdapter

                // Clicks are ignored while the adapter has no menu listener; when one is set it
                // must be a HomeTrackerActions and argument must be a TrackerItem.
                if (adapter.menuItemClickListener != null) {
                    (adapter.menuItemClickListener as HomeTrackerActions).openTrackerDetail(argument as TrackerItem)
                }
            }
            1 -> {
                val adapter = owner as ExtraTrackerAdapter

                if (adapter.menuItemClickListener != null) {
                    (adapter.menuItemClickListener as HomeTrackerActions).openTrackerDetail(argument as TrackerItem)
                }

            }
            2 -> {
                val adapter = owner as MealPlanAdapter
                // Cast as nullable so a missing meal state turns the click into a no-op instead of
                // throwing.
                val mealState = argument as MealState?

                if (adapter.listener != null && mealState != null) {
                    val meal = mealState.meal

                    // Taps on empty meals are ignored, so nothing is toggled and the list is not
                    // refreshed.
                    if (!meal.isEmpty) {
                        val fragment = (adapter.listener as HomeTrackerScrollListener).fragment
                        val model = fragment.homeViewModel
                        val mealPlan = model.mealPlan
                        // The user is looked up only when a meal plan exists, so without a plan
                        // user stays null and the direct toggle branch is taken.
                        val user = mealPlan?.let { (model.userRepository as UserRepository).user }

                        // Warn before selecting a meal planned for a different loss plan
                        if (mealPlan != null && user != null && user.lossPlan != mealPlan.lossPlan
                            && model.preferences.isFirstRun() && !mealState.isSelected
                        ) {
                            val mismatchDialog = LossPlanMismatchFragment()
                            // The dialog's result is handed to a CallbackDispatcher of type 14
                            // together with the same fragment and meal state.
                            mismatchDialog.onActionListener = { CallbackDispatcher(14, fragment, mealState).invoke(it) }
                            mismatchDialog.show(fragment.childFragmentManager, "mismatch")
                        } else {
                            // Reached when there is no plan or user, the loss plans match, it is
                            // not the first run, or the meal is already selected.
                            HomeTrackerScrollFragment.toggleMealTracked(fragment, mealState)
                        }
                        // Runs in both branches, so the list is redrawn even when only the dialog
                        // was shown and nothing has changed yet.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                val adapter = owner as NoteTrackerAdapter

                if (adapter.menuItemClickListener != null) {
                    (adapter.menuItemClickListener as HomeTrackerActions).openTrackerDetail(argument as TrackerItem)
                }
            }
            4 -> {
                val fragment = owner as BaseBindingFragment<*>
                // The dialog is dismissed first, then the listener gets the same dialog and -1,
                // the value of DialogInterface.BUTTON_POSITIVE.
                fragment.alertDialog.dismiss()
                (argument as DialogInterface.OnClickListener).onClick(fragment.alertDialog, -1)
            }
            5 -> {
                val holder = owner as DayViewHolder
                val host = argument as MealPlanDateBottomSheet

                // Cells without a bound day ignore the tap.
                holder.day?.let { day ->
                    host.startDate = day.date
                    // The end date covers numberOfDays days counting the start: a start of 10
                    // March with numberOfDays 7 gives 16 March, and a count of 0 or less is
                    // clamped so the end equals the start.
                    host.selectedDate = day.date.plusDays(max(host.numberOfDays - 1, 0).toLong())

                    // Out-dates belong to a neighbouring month, so the calendar scrolls to the
                    // month that holds the chosen day.
                    if (day.position == DayPosition.OutDate) {
                        host.binding.calendarView.smoothScrollToMonth(YearMonth.from(day.date))
                    }

                    // Redraws every cell so the new start and end range is shown.
                    host.binding.calendarView.notifyCalendarChanged()
                }
            }
            6 -> {
                val dialog = owner as MealPlanUpgradeDialogFragment

                // Dismissal happens before the callback runs; argument must be a function taking
                // no arguments, invoked once per click.
                dialog.dismiss()

                (argument as Function0<Unit>).invoke()
            }
        }
    }
}
