/*
 * Observes reminder data for a RemindersFragment in one of two modes chosen by kind. Kind 0
 * receives the User and copies its reminder flags into the master switch and into the fragment's
 * snapshot fields. Kind 1 receives the Resource returned by a reminder update and drives the
 * loading dialog. On success it compares that snapshot with the current switch states to report
 * which reminders were added or removed. The diff is always taken against whatever kind 0 last
 * stored.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsTracker2
import app.analytics2.Reminders
import androidx.lifecycle.Observer
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.google.common.base.Joiner
import org.json.JSONException
import org.json.JSONObject

class RemindersObserver(private val fragment: RemindersFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(p0: Any) {
        when (kind) {
            0 -> with(p0 as User) {
                // The listener is detached first so that setting isChecked from data does not fire
                // the toggle handler; it is attached again at the end with this User.
                fragment.binding.switchReminderAll.setOnCheckedChangeListener(null)
                fragment.binding.switchReminderAll.isChecked = isAllReminded
                fragment.updateReminderViews(isAllReminded, this)
                // These fields are the baseline that the kind 1 branch compares with the switches
                // after a save.
                fragment.breakfastReminded = isBreakfastReminded
                fragment.lunchReminded = isLunchReminded
                fragment.dinnerReminded = isDinnerReminded
                fragment.endOfDayReminded = isEndOfDayReminded
                fragment.weighInReminded = isWeighInReminded
                fragment.binding.switchReminderAll.setOnCheckedChangeListener(ReminderToggleListener(fragment, this))
            }
            else -> when ((p0 as Resource<*>?)?.status) {
                // START and LOADING both show the same dialog text.
                Status.START, Status.LOADING -> fragment.showLoadingDialog("Updating...")
                Status.SUCCESS -> {
                    // Analytics and the added/removed diff run only when the success carries a
                    // user; the dialog below is dismissed either way.
                    if ((p0 as Resource<*>?)?.data != null) {
                        fragment.analyticsManager
                            .dispatch(Reminders((p0 as Resource<*>).data as User))
                        val added = ArrayList<String>()
                        val deleted = ArrayList<String>()
                        // A flag that was on and whose switch is now off counts as deleted, a flag
                        // that was off and is now on counts as added, and unchanged ones are
                        // skipped. For example, breakfast stored true with its switch off and
                        // lunch stored false with its switch on give deleted [Breakfast] and added
                        // [Lunch].
                        if (fragment.breakfastReminded != fragment.binding.switchReminderBreakfast.isChecked) {
                            if (fragment.breakfastReminded) {
                                deleted.add("Breakfast")
                            } else {
                                added.add("Breakfast")
                            }
                        }
                        if (fragment.lunchReminded != fragment.binding.switchReminderLunch.isChecked) {
                            if (fragment.lunchReminded) {
                                deleted.add("Lunch")
                            } else {
                                added.add("Lunch")
                            }
                        }
                        if (fragment.dinnerReminded != fragment.binding.switchReminderDinner.isChecked) {
                            if (fragment.dinnerReminded) {
                                deleted.add("Dinner")
                            } else {
                                added.add("Dinner")
                            }
                        }
                        if (fragment.endOfDayReminded != fragment.binding.switchReminderEndOfDay.isChecked) {
                            if (fragment.endOfDayReminded) {
                                deleted.add("End of Day")
                            } else {
                                added.add("End of Day")
                            }
                        }
                        if (fragment.weighInReminded != fragment.binding.switchReminderWeighIn.isChecked) {
                            if (fragment.weighInReminded) {
                                deleted.add("Weekly Weigh-in")
                            } else {
                                added.add("Weekly Weigh-in")
                            }
                        }
                        if (added.size > 0) {
                            // Names are joined with a comma and a space and wrapped in brackets,
                            // so two added reminders give "[Lunch, Dinner]"; if put throws, the
                            // event is still tracked without the property.
                            AnalyticsTracker2.trackEventWithProps("Settings: Reminder Added", JSONObject().apply {
                                try {
                                    put(
                                        "Added",
                                        Joiner.on(", ").join(added)
                                            .toString().toString().let { "[$it]" })
                                } catch (e: JSONException) {
                                }
                            })
                        }
                        if (deleted.size > 0) {
                            AnalyticsTracker2.trackEventWithProps("Settings: Reminder Deleted", JSONObject().apply {
                                try {
                                    put(
                                        "Removed",
                                        Joiner.on(", ").join(deleted)
                                            .toString().toString().let { "[$it]" })
                                } catch (e: JSONException) {
                                }
                            })
                        }
                    }
                    fragment.dismissLoadingDialog()
                    fragment.l0()
                }
                // The dialog is dismissed before the message, which may be null, is passed to
                // showToast.
                Status.ERROR -> {
                    fragment.dismissLoadingDialog()
                    fragment.showToast((p0 as Resource<*>?)?.message)
                }
                else -> {}
            }
        }
    }

}
