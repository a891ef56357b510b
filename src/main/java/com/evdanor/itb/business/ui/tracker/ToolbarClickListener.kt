package com.evdanor.itb.business.ui.tracker

import android.view.View

/** The old calculator's top bar: kind 0 the back button, 1 "Clear" (every field emptied, the keyboard hidden). */
class ToolbarClickListener(private val fragment: CalculatorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.u0()
            else -> {
                for (field in listOf(fragment.caloriesLayout, fragment.totalFatLayout, fragment.satFatLayout,
                    fragment.carbsLayout, fragment.fibersLayout, fragment.sugarLayout, fragment.proteinLayout)) {
                    field.clearEditText()
                }
                fragment.hideKeyboard()
            }
        }
    }
}
