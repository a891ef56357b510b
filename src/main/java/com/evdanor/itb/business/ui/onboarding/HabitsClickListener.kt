/*
 * Drives the unhealthy-habits onboarding screen through one listener type that serves as click
 * listener, Rx consumer and confirmation dialog listener. Habit indices flip a view's selected
 * state and pass the view to the fragment's toggleHabit. Index 5 sends the chosen habits to
 * analytics and fills in the user's plan, defaults and allowances. It then saves the user through
 * the habits view model and watches the result with a ResourceObserver. A confirmation from a
 * dialog opens the login screen.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.View
import app.analytics2.AnalyticsTracker2
import app.codeless.AppUtils
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.business.ui.community.ResourceObserver
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.UnhealthyHabit
import com.evdanor.itb.common.db.enums.WeekStartDay
import com.evdanor.itb.common.utils.NutritionHelper
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The index picks the action. 0 skips the step, 5 saves the user, and the rest toggle one habit
 * view. Indices do not follow habit order, and 3 falls to the default (tvWillpower).
 */
class HabitsClickListener(val fragment: UnhealthyHabitsFragment, val index: Int) : ConfirmationListener, Consumer<Any?>, View.OnClickListener {

    /**
     * Clicks reuse accept, so a tap and an Rx emission take the same path; the view itself is
     * never read.
     */
    override fun onClick(view: View) = accept(view)

    override fun accept(unit: Any?) {
        val fragment = this.fragment
        when (this.index) {
            0 -> fragment.navigateSkipStep()
            // The also block flips the selection before toggleHabit runs, so the fragment receives
            // the view already in its new state.
            1 -> fragment.toggleHabit(fragment.binding.tvSugaryFood.also{it.setSelected(!it.isSelected)})
            2 -> fragment.toggleHabit(fragment.binding.tvKnowledge.also{it.setSelected(!it.isSelected)})
            4 -> fragment.toggleHabit(fragment.binding.tvJunkFood.also{it.setSelected(!it.isSelected)})
            5 -> {
                val aList = ArrayList<String>()
                val aList2 = ArrayList<String>()
                // selectedHabits and, below, user must be set before the save action, or the !!
                // throws a NullPointerException.
                if (!fragment.selectedHabits!!.isEmpty()) {
                    for (size in fragment.selectedHabits!!) {
                        val orNull = UnhealthyHabit.getUnhealthyHabits(size)
                        // Eating habits are reported as habits, everything else as constraints
                        when (orNull) {
                            UnhealthyHabit.BINGE_EATING, UnhealthyHabit.JUNK_FOOD, UnhealthyHabit.SUGARY_FOOD, UnhealthyHabit.EMOTIONAL_EATING, UnhealthyHabit.SOCIAL_PRESSURE  -> {
                                aList.add(orNull.description)
                            }
                            else -> aList2.add(orNull.description)
                        }
                    }
                }
                // Each list is joined with commas: descriptions A and B give "A,B,", which is
                // trimmed to "A,B", and an empty list sends an empty string. A JSONException
                // leaves the remaining properties unset, but the event is still tracked.
                AnalyticsTracker2.trackEventWithProps("Onboarding: Habits", JSONObject().apply {
                    try {
                        var s = ""
                        for (obj in aList) {
                            s += obj
                            s += ","
                        }
                        if (s.isNotEmpty()) {
                            s = s.substring(0, s.length - 1)
                        }
                        put("Habit", s)
                        var s2 = ""
                        for (obj in aList2) {
                            s2 += obj
                            s2 += ","
                        }
                        if (s2.isNotEmpty()) {
                            s2 = s2.substring(0, s2.length - 1)
                        }
                        put("Constraint", s2)
                    } catch (e: JSONException) {
                        // Ignore
                    }
                })

                val user = fragment.user!!
                val list = user.habits
                // Binge eating without sugary food selects CONQUER_CRAVINGS; every other case,
                // including a null habits list, selects SUGAR_SMART.
                if (list != null && list.contains(UnhealthyHabit.BINGE_EATING.typeValue()) && !user.habits.contains(UnhealthyHabit.SUGARY_FOOD.typeValue())) {
                    user.setLossPlan(MealPlan2.CONQUER_CRAVINGS)
                } else {
                    user.setLossPlan(MealPlan2.SUGAR_SMART)
                }
                // Onboarding defaults: the device locale's country, badge and weight progress
                // shown, and the program start set to now.
                user.country = Locale.getDefault().country
                user.isShowIconBadge = true
                user.setShowWeightProgress(true)
                user.startDate = DateTime.now()
                user.resetMacroAllowance()
                // The fitness goal code depends on the plan just chosen: 2 when it is
                // calorie-able, 1 otherwise.
                if (user.lossPlan.isCaloriesAble()) {
                    user.fitnessGoal = DbConverters.toFitnessGoal(2)
                } else {
                    user.fitnessGoal = DbConverters.toFitnessGoal(1)
                }
                user.extraAllowanceOrder = ExtraAllowanceType.USE_WEEKLY_FIRST
                user.atyAllowanceMethod = ActivityAllowance.NOT_USED
                user.weekStartDay = WeekStartDay.SUNDAY
                // All plan, goal and week settings are assigned before these four NutritionHelper
                // calls, each of which is given the whole user.
                user.dailyAllowance = NutritionHelper.getDailyAllowance(user)
                user.weeklyAllowance = NutritionHelper.getWeeklyAllowance(user)
                user.activityAllowance = NutritionHelper.getActivityAllowance(user)
                user.caloriesAllowance = NutritionHelper.getCalorieGoal(user)
                // The save result is observed with the fragment as lifecycle owner, so observation
                // stops when the fragment is destroyed; ResourceObserver gets the same index 5.
                fragment.habitsViewModelDelegate.value.saveUserLiveData(user)
                    .observe(fragment, ResourceObserver(fragment, 5))
            }
            6 -> fragment.toggleHabit(fragment.binding.tvBingeEating.also{it.setSelected(!it.isSelected)})
            7 -> fragment.toggleHabit(fragment.binding.tvSocialSupport.also{it.setSelected(!it.isSelected)})
            8 -> fragment.toggleHabit(fragment.binding.tvSocialPressure.also{it.setSelected(!it.isSelected)})
            9 -> fragment.toggleHabit(fragment.binding.tvHighCosts.also{it.setSelected(!it.isSelected)})
            10 -> fragment.toggleHabit(fragment.binding.tvEmotionalEating.also{it.setSelected(!it.isSelected)})
            11 -> fragment.toggleHabit(fragment.binding.tvLimitedTime.also{it.setSelected(!it.isSelected)})
            else -> fragment.toggleHabit(fragment.binding.tvWillpower.also{it.setSelected(!it.isSelected)})
        }
    }

    /**
     * The dialog and the chosen action are ignored: any confirmation opens LoginFragment.
     */
    override fun onConfirm(dialog: AuthResult, which: DialogAction) {
        with(AppUtils) { fragment.startCoreFragment(LoginFragment()) }
    }
}
