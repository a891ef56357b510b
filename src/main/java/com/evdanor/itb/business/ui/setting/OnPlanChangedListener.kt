package com.evdanor.itb.business.ui.setting

/** Hands the plan picked in [WeightLossCardFragment] (its MealPlan2 value) back to the screen that opened it. */
fun interface OnPlanChangedListener {
    fun onPlanChanged(planValue: Int)
}
