package com.evdanor.itb.business.ui.setting

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * Kind 0 needs a WeightLossPlanFragment target and other kinds need a Chip; a mismatched target
 * throws ClassCastException.
 */
class WeightLossPlanCheckedListener(private val target: Any, private val kind: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as WeightLossPlanFragment
                // When unchecked, reset a filled-in carryover value to 100%.
                if (!isChecked && fragment.binding.carryOverPercent.content.text.length > 0) {
                    fragment.binding.carryOverPercent.setContent("100%")
                }
                // Inputs follow the switch. The allowance is then pushed with one-based option
                // values before the plan is applied to the user.
                fragment.setInputsEnabled(isChecked)
                fragment.presenter?.updateManualAllowance(
                    fragment.binding.swManualAllowance.isChecked,
                    fragment.binding.dailyOption.selected + 1,
                    fragment.binding.weeklyOption.selected + 1,
                    fragment.binding.extraOption.selected + 1,
                    fragment.binding.exerciseOption.selected + 1)
                fragment.applyPlanToUser()
            }
            else -> {
                Chip.a(target as Chip, button, isChecked)
            }
        }
    }

}
