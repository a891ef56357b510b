package com.quabetro.search.createfood

import com.evdanor.itb.common.entities.ServingInfo

class PointsForServingSizeFunction(
    private val receiver: Any,
) : Function1<ServingInfo, Double> {
    override fun invoke(servingSize: ServingInfo): Double {
        // Throws ClassCastException unless the receiver is a CreateFoodViewModel.
        return (receiver as CreateFoodViewModel).pointsForServingSize(servingSize)
    }
}
