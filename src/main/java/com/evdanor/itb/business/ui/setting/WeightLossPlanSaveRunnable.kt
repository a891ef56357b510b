/*
 * Runs the weight-loss plan screen's deferred work. Action 0 saves the plan: it pushes the
 * manual-allowance selections, reads the form, logs a plan-change event if the loss plan changed,
 * lists which settings differ from the presenter's user, copies the form into that user, and then
 * saves and flags the plan as changed. Any other action updates two checkboxes only while the
 * fragment is attached and the loss plan has changed.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsTracker2
import app.analytics2.SettingsUpdated
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.ActivityLevel
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import org.json.JSONException
import org.json.JSONObject

class WeightLossPlanSaveRunnable(private val fragment: WeightLossPlanFragment, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.presenter?.updateManualAllowance(
                    fragment.binding.u.isChecked,
                    fragment.binding.e.selected + 1,
                    fragment.binding.g.selected + 1,
                    fragment.binding.p.selected + 1,
                    fragment.binding.c.selected + 1)
                val presenter = fragment.presenter
                if (presenter != null) {
                    val carryOver = fragment.binding.s.isChecked
                    val activityLevelIndex = fragment.binding.d.selected
                    val fitnessGoalIndex = fragment.binding.h.selected
                    // A missing weight layout gives 0.0 lbs, which is then compared, stored and
                    // reported like a chosen value.
                    val goalWeightLbs = fragment.goalWeightLayout?.selectedWeightLbs ?: 0.0
                    val startWeightLbs = fragment.startWeightLayout?.selectedWeightLbs ?: 0.0
                    // This may be null when the date layout is absent, and null is stored into the
                    // user below.
                    val startDate = fragment.startDateLayout?.selected
                    val user = presenter.user
                    if (user != null) {
                        val activityLevel = DbConverters.toActivityLevel(activityLevelIndex)
                        val fitnessGoal = DbConverters.toFitnessGoal(fitnessGoalIndex)
                        // The raw selected index is used directly, so it must lie within
                        // levelValues.
                        val activityLevelName = ActivityLevel.levelValues[activityLevelIndex]
                        // Index 0 is reported as "Lose Weight" and any higher index as "Maintain
                        // Weight".
                        val fitnessGoalName = if (fitnessGoalIndex > 0) "Maintain Weight" else "Lose Weight"
                        val manualAllowance = if (user.isManualAllowance) "true" else "false"
                        if (presenter.isLossPlanChanged()) {
                            val currentPlan = presenter.lossPlan
                            if (currentPlan != null) {
                                val planNames = MealPlan.values
                                // Each plan's `value` indexes the plan names. Here the presenter's
                                // lossPlan is the current plan and the user's loss plan is the new
                                // one.
                                val currentPlanName = planNames[currentPlan.value]
                                val newPlanName = planNames[user.getLossPlan().value]
                                val properties = JSONObject()
                                // A failed put leaves out that property, and the event is still
                                // tracked with whatever was added.
                                try {
                                    properties.put("Current Plan", currentPlanName)
                                    properties.put("New Plan", newPlanName)
                                    properties.put("Activity Level", activityLevelName)
                                    properties.put("Fitness Goal", fitnessGoalName)
                                    properties.put("Manual Allowance", manualAllowance)
                                } catch (e: JSONException) {
                                }
                                AnalyticsTracker2.trackEventWithProps("Settings: Plan Changed", properties)
                            }
                        }
                        // Collect the names of the settings that differ from the saved user
                        val changes = ArrayList<String>()
                        // These comparisons must run before the assignments below, because once
                        // the user is overwritten every setting would compare equal.
                        if (user.activityLevel != activityLevel) {
                            changes.add("Activity Level")
                        }
                        if (user.fitnessGoal != fitnessGoal) {
                            changes.add("Fitness Goal")
                        }
                        // Weights are compared as exact Doubles, so a tiny rounding difference
                        // still counts as a change.
                        if (user.goalWeightLbs != goalWeightLbs) {
                            changes.add("Goal Weight")
                        }
                        if (user.startWeightLbs != startWeightLbs) {
                            changes.add("Start Weight")
                        }
                        // Comparing via toString treats two null dates as equal ("null" ==
                        // "null"), but a null and a set date as different.
                        if (user.startDate.toString() != startDate.toString()) {
                            changes.add("Start Date")
                        }
                        // Carryover is written but not compared, so changing it alone leaves the
                        // changes list empty.
                        user.isCarryOver = carryOver
                        user.activityLevel = activityLevel
                        user.fitnessGoal = fitnessGoal
                        user.goalWeightLbs = goalWeightLbs
                        user.startWeightLbs = startWeightLbs
                        user.startDate = startDate
                        // The event is sent only when a secondary metric exists, even if nothing
                        // changed.
                        if (user.getSecondaryMetric() != null) {
                            presenter.eventTracker.value.dispatch(SettingsUpdated("Plan", changes, user.getSecondaryMetric()))
                        }
                    }
                }
                // Both steps run even when the presenter or its user is null, so the plan-changed
                // flag is set on every action 0 run.
                fragment.presenter?.savePlanSettings()
                fragment.appPreferences.setPlanChanged(true)
            }
            else -> {
                if (!fragment.isDetached) {
                    val presenter = fragment.presenter
                    if (presenter != null && presenter.isLossPlanChanged()
                        && MealPlan.values[MealPlan.BETTER_BALANCE.value] == fragment.binding.w.text.toString()) {
                        fragment.binding.s.isChecked = true
                    }
                }
                // Attachment is checked again before the second update instead of reusing the
                // first result.
                if (!fragment.isDetached) {
                    val presenter = fragment.presenter
                    if (presenter != null && presenter.isLossPlanChanged()) {
                        fragment.binding.u.isChecked = false
                    }
                }
            }
        }
    }

}
