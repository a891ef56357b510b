package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.business.eventbus.MealPlanTabEvent

/**
 * An event that can only be consumed once
 */
data class Consumable(
    val value: MealPlanTabEvent?,
    var isConsumed: Boolean = false
)
