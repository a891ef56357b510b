/*
 * Carries the current weight, a change, a total change and their weight unit.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.enums.WeightUnit

data class WeightChangeData(
    val totalChange: Double,
    val weightUnit: WeightUnit,
    val change: Double,
    val currentWeight: Double,
)
