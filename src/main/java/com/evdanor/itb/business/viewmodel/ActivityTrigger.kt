/*
 * Holds the inputs that trigger an activity refresh: an optional meal plan and a date range.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.enums.MealPlan2

data class ActivityTrigger(
    val userLossPlan: MealPlan2?,
    val dateRangeType: Int,
    val dateRange: Pair<*, *>?,
)
