/*
 * Passes a changed serving amount and unit to the fragment's setServing, with the unit first and
 * the amount second.
 */
package com.evdanor.itb.business.ui.recipe

class ValueChangeListener(private val fragment: RecipeViewFragment) : OnServingChangedListener {

    override fun onServingChanged(value: Double, unit: String?) {
        fragment.setServing(unit, value)
    }
}
