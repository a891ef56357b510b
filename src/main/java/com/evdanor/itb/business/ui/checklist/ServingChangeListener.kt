package com.evdanor.itb.business.ui.checklist

import com.evdanor.itb.business.ui.tracker.CreateFoodOldFragment
import com.evdanor.itb.widget.ServingSizeOptionLayout

/** The old food form's serving wheels (kind 1): the picked serving becomes the food's, with the per-container switch's state. */
class ServingChangeListener(private val fragment: CreateFoodOldFragment, val kind: Int) :
    ServingSizeOptionLayout.OnServingSizeListener {
    override fun servingSize(servingSize: Double, servingType: String, formatMixedQuantity: String) {
        val food = fragment.food ?: return
        food.servingPerContainer = if (fragment.billingSwitch.isChecked) 1 else 0
        food.synchronizeServing(servingSize, servingType)
        fragment.servingValueView.text = food.servingDescription()
    }
}
