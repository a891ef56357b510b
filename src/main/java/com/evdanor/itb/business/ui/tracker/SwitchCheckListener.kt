package com.evdanor.itb.business.ui.tracker

import android.widget.CompoundButton
import com.evdanor.itb.common.utils.NumberUtil

/**
 * The old food form's switches: kind 0 per container (the wheels show the food's serving options
 * again), 1 zero Bites (the Bites field is refreshed when the form is valid).
 */
class SwitchCheckListener(private val fragment: CreateFoodOldFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val food = fragment.food ?: return
        when (kind) {
            0 -> {
                food.servingPerContainer = if (isChecked) 1 else 0
                fragment.servingSizeLayout.updateServingOptions(food)
            }
            else -> {
                food.isZero = isChecked
                if (fragment.isInputValid()) fragment.bitesLayout.setText(NumberUtil.format(food.bites))
            }
        }
    }
}
