/*
 * Wraps the view model's pointsForServingSize as a function object, usable wherever a
 * ServingInfo-to-Double function is expected.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.entities.ServingInfo

class PointsForServingSizeFunction(
    private val receiver: CreateFoodViewModel,
) : Function1<ServingInfo, Double> {
    override fun invoke(servingSize: ServingInfo): Double {
        return receiver.pointsForServingSize(servingSize)
    }
}
