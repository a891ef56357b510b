/*
 * Turns each user into a weight progress summary and emits it: a unit label, formatted start,
 * current and absolute change weights, and a LOST or GAIN label.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.WeightUnit
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppUtils
import kotlin.math.abs

class WeightProgressCollector(
    val upstream: FlowCollector<WeightProgress?>,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        val user = value
        val startWeightLbs = user.startWeightLbs
        val recentWeight = user.recentWeight
        // A positive value means weight went down: a start of 180 and a recent weight of 172 give
        // 8, shown as 8 and labelled LOST.
        val change = startWeightLbs - recentWeight
        val weightUnit = user.weightUnit
        // Any unit other than kilograms is labelled lbs.
        val unit = if (weightUnit == WeightUnit.KILOGRAMS) "kg" else "lbs"
        val startWeight = AppUtils.formatWeight(startWeightLbs, weightUnit)
        val currentWeight = AppUtils.formatWeight(
            user.recentWeight,
            user.weightUnit
        )
        val totalWeightChange = AppUtils.formatWeight(
            abs(change),
            user.weightUnit
        )
        // A change of exactly zero is labelled LOST.
        val totalWeightChangeLabel = if (change >= 0.0) "LOST" else "GAIN"
        val progress = WeightProgress(
            unit,
            startWeight,
            currentWeight,
            totalWeightChange,
            totalWeightChangeLabel
        )
        upstream.emit(progress)
    }
}
