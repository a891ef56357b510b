package com.evdanor.itb.business.bean

/**
 * One card of the weight-loss plan picker (WeightLossCardFragment): the plan's value (MealPlan2's), its title,
 * description, type line and icon, and whether it is a Pro plan.
 */
class WeightLossBean(
    val value: Int,
    val title: String,
    val describe: String,
    val type: String,
    val drawableId: Int,
    val isPro: Boolean,
    val isQuabetroCare: Boolean = false,
) {
    val iconId: Int get() = drawableId
    val content: String get() = describe
    val lossPlanValue: Int get() = value
}
