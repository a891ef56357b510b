/*
 * Holds an optional meal plan with a date range type and range.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.enums.MealPlan2

data class FoodTrigger(
    val userLossPlan: MealPlan2?,
    val dateRangeType: Int,
    val dateRange: Pair<*, *>?,
)
