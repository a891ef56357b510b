/*
 * Handles the plan fragment's toolbar save and its pickers, writing picked values into
 * WeightLossPlanFragment's binding and calling the fragment and its presenter to apply them.
 * Saving requires the macro text to equal "100%", taken from binding.j or summed from three
 * fields. When the presenter reports a changed plan whose meal plan matches one of two entries,
 * the save waits behind a confirmation dialog. The picker callbacks branch on type, and the date
 * callback ignores it.
 */
package com.evdanor.itb.business.ui.setting

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.dialogs.AlertDialogBuilder
import com.bugsnag.android.Bugsnag
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.WeightLossBinding
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.DateOptionLayoutNew
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.WeightOptionLayout
import com.google.common.base.Strings
import org.joda.time.DateTime

/**
 * The type picks the picker this instance serves: titles 1 to 4 (1 meal plan, 2 fat, 3 carbs, 4
 * protein, 5 protein plan, the others prestart), 7 for goal weight, other values for start weight.
 */
class WeightLossPlanListener(val f: WeightLossPlanFragment, val type: Int) :
    Toolbar.OnMenuItemClickListener,
    TitleOptionLayout.OnTitleSelectedListener,
    WeightOptionLayout.OnWeightSelectedListener,
    DateOptionLayoutNew.OnDateSelectedListener {
    /**
     * Every path returns true, so the menu click is consumed whether the save runs, waits on a
     * dialog or is refused.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val binding: WeightLossBinding = f.binding
        val layoutMacroAllowance = binding.j.content.text
        // When binding.j's text is non-empty, it is used as is and the three other fields are not
        // read, so it must read exactly "100%" to pass.
        val percentString = if (layoutMacroAllowance.isNotEmpty()) {
            binding.j.content.text.toString()
        } else {
            // Validate manual macro percentages
            var percent = 0
            val fatPercentString = binding.l.content.text.toString()
            val carbsPercentString = binding.k.content.text.toString()
            val proteinPercentString = binding.m.content.text.toString()
            try {
                // Each field adds the number before its last character, so "30%" adds 30, while an
                // empty field or a lone "%" adds 0. For example, 30%, 40% and 30% sum to "100%"
                // and pass, but 30%, 40% and 20% give "90%" and the save is refused.
                percent += if (fatPercentString.isNotEmpty() &&
                    "%".equals(fatPercentString, ignoreCase = true).not()
                ) {
                    Integer.valueOf(
                        fatPercentString.substring(
                            0,
                            fatPercentString.length - 1
                        )
                    )
                } else {
                    0
                }
                percent += if (carbsPercentString.isNotEmpty() &&
                    "%".equals(carbsPercentString, ignoreCase = true).not()
                ) {
                    Integer.valueOf(
                        carbsPercentString.substring(
                            0,
                            carbsPercentString.length - 1
                        )
                    )
                } else {
                    0
                }
                percent += if (proteinPercentString.isNotEmpty() &&
                    "%".equals(proteinPercentString, ignoreCase = true).not()
                ) {
                    Integer.valueOf(
                        proteinPercentString.substring(
                            0,
                            proteinPercentString.length - 1
                        )
                    )
                } else {
                    0
                }
            } catch (e: NumberFormatException) {
                // Ignore Exception change to 100 to use as layoutMacroAllowance
                percent = 100

                // Send them to BugSnag
                val msg = "This is on purpose :  layoutMacroAllowance = " + binding.j.content.text +
                        " fatPercentString = " + fatPercentString +
                        " carbsPercentString = " + carbsPercentString +
                        " proteinPercentString = " + proteinPercentString
                // The report carries the parse failure's stack trace under a message listing all
                // four field values, and it is sent only when the isStaging preference is true.
                val t = Exception(msg)
                t.stackTrace = e.stackTrace
                if (AppHolder.preferences.preferences.getBoolean("isStaging", false)) {
                    Bugsnag.notify(t)
                }
            }
            "$percent%"
        }

        // Make sure macros sum up to 100%
        if ("100%" != percentString) {
            f.showMessageDialog(
                f.getString(R.string.title_macro_allowance),
                f.getString(R.string.text_macro_allowance_must_be_100)
            )
            return true
        }
        // Built up front so the same runnable either goes to the dialog's positive button or runs
        // directly below.
        val onSave = WeightLossPlanSaveRunnable(f, 0)
        // A null presenter counts as unchanged, so the save runs at once.
        if (f.presenter?.isLossPlanChanged() == true) {
            // Check meal plan
            val mealPlanName = binding.w.text.toString()
            val mealPlan = MealPlan.values
            var title = ""
            var message = -1
            // The text is compared with the MealPlan.values entries at the BETTER_BALANCE and
            // KEEPING_KETO indexes, and the title is copied from the same entry that matched.
            if (mealPlanName == mealPlan[MealPlan.BETTER_BALANCE.value]) {
                title = MealPlan.values[MealPlan.BETTER_BALANCE.value]
                message = R.string.weightloss_plan_flex_message
            } else if (mealPlanName == mealPlan[MealPlan.KEEPING_KETO.value]) {
                title = MealPlan.values[MealPlan.KEEPING_KETO.value]
                message = R.string.weightloss_plan_keto_message
            }
            // The message is read only when the title is non-empty, which happens only in a branch
            // that also set the message, so -1 never reaches getString.
            if (!Strings.isNullOrEmpty(title)) {
                val builder = AlertDialogBuilder(f.requireContext())
                builder.title = title
                builder.setMessage(f.getString(message))
                builder.positiveText = "Get Started"
                // Saving is handed to the positive button through SettingsCallbackWrapper, and the
                // method returns without calling onSave.run itself.
                builder.onPositiveClick = SettingsCallbackWrapper(onSave, 24)
                builder.show()
                return true
            }
        }

        // Apply changes
        onSave.run()
        return true
    }

    /**
     * The index is unused, and the title text goes straight into the chosen field's content.
     */
    override fun onTitleSelected(index: Int, title: String) {
        when (type) {
            1 -> {
                // Each selected index is passed plus one, so a selection of 0 is sent as 1. The
                // presenter is updated before applyPlanToUser and before the macro percentages are
                // refreshed.
                f.presenter?.updateManualAllowance(
                    f.binding.u.isChecked,
                    f.binding.e.selected + 1,
                    f.binding.g.selected + 1,
                    f.binding.p.selected + 1,
                    f.binding.c.selected + 1
                )
                f.applyPlanToUser()
                f.binding.e.setContent(title)
                f.updateMacroPercents()
            }

            // Types 2 to 4 change one field and recompute the macro percentages, without calling
            // applyPlanToUser.
            2 -> {
                f.binding.l.setContent(title)
                f.updateMacroPercents()
            }

            3 -> {
                f.binding.k.setContent(title)
                f.updateMacroPercents()
            }

            4 -> {
                f.binding.m.setContent(title)
                f.updateMacroPercents()
            }

            // Type 5 and every unlisted type apply the plan before setting content and skip the
            // macro refresh.
            5 -> {
                f.applyPlanToUser()
                f.binding.layoutEditProteinPlan.setContent(title)
            }

            else -> {
                f.applyPlanToUser()
                f.binding.layoutEditPrestart.setContent(title)
            }
        }
    }

    /**
     * Index and value are unused, and only the display text is stored.
     */
    override fun onWeightSelected(index: Int, value: Double, text: String) {
        when (type) {
            7 -> {
                f.goalWeightContent?.text = text
                f.applyPlanToUser()
            }
            else -> {
                f.startWeightContent?.text = text
            }
        }
    }

    /**
     * The type and the separate year, month and day are ignored; only time is formatted, as an
     * abbreviated month, two-digit day and four-digit year.
     */
    override fun onDateSelected(time: DateTime, year: Int, month: Int, day: Int) {
        f.startDateContent?.text = DateUtils.format(time, "MMM dd, yyyy")
    }
}
