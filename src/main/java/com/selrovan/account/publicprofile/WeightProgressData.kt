/*
 * Immutable weight progress values. currentWeight may be null, unlike the start and goal weights.
 */
package com.selrovan.account.publicprofile

import com.evdanor.itb.common.db.enums.WeightUnit

data class WeightProgressData(
    val startWeight: Double,
    val currentWeight: Double?,
    val goalWeight: Double,
    val weightUnit: WeightUnit,
    val showSeeDetails: Boolean
)
