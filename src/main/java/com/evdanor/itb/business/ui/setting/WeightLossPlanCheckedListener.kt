/*
 * Handles a switch toggle on the weight-loss plan screen. When the switch is turned off, it clears
 * a filled carryover field back to 100%. It then enables or disables the plan inputs to match,
 * sends the current manual-allowance selections to the presenter, and writes the plan to the user,
 * in that order.
 */
package com.evdanor.itb.business.ui.setting

import android.widget.CompoundButton

/**
 * Kind 0 needs a WeightLossPlanFragment target (the manual-allowance switch); the Chip kind waits in
 * WeightLossPlanCheckedListenerRest.kt.
 */
class WeightLossPlanCheckedListener(private val target: Any, private val kind: Int): CompoundButton.OnCheckedChangeListener {
    /**
     * Any kind other than 0 does nothing.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as WeightLossPlanFragment
                // When unchecked, reset a filled-in carryover value to 100%.
                if (!isChecked && fragment.binding.carryOverPercent.content.text.length > 0) {
                    fragment.binding.carryOverPercent.setContent("100%")
                }
                fragment.setInputsEnabled(isChecked)
                // Each selected index is sent plus one, so selection 0 goes as 1. If the presenter
                // is null, this update is skipped, but applyPlanToUser below still runs.
                fragment.presenter?.updateManualAllowance(
                    fragment.binding.u.isChecked,
                    fragment.binding.e.selected + 1,
                    fragment.binding.g.selected + 1,
                    fragment.binding.p.selected + 1,
                    fragment.binding.c.selected + 1)
                fragment.applyPlanToUser()
            }
        }
    }

}
