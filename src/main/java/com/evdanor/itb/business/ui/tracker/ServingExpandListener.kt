package com.evdanor.itb.business.ui.tracker

import com.evdanor.itb.widget.ExpandableLayout

/** The old food form's serving panel: a tap opens or closes it, and the wheels' serving, once turned, becomes the food's. */
class ServingExpandListener(private val fragment: CreateFoodOldFragment) : ExpandableLayout.OnExpandClickListener {
    override fun onExpandClick(expandView: ExpandableLayout) {
        if (expandView.isOpened) expandView.hide() else expandView.show()
        val food = fragment.food ?: return
        if (fragment.servingSizeLayout.hasInput()) {
            fragment.servingSizeLayout.updateToFood(food)
            fragment.servingValueView.text = food.servingDescription()
        }
    }

    override fun onOpenAnimEnd(expandView: ExpandableLayout) {}
}
