/*
 * Groups a start weight in pounds with unit and date-range settings.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.enums.WeightUnit

data class WeightTrigger(
    val userStartWeightLbs: Double,
    val userWeightUnit: WeightUnit?,
    val dateRangeType: Int,
    val dateRange: Pair<*, *>?
)
