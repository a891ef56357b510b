package com.quabetro.search.fooddetail

import com.evdanor.itb.common.entities.ServingInfo

/**
 * Wraps pointsForServingSize (the serving's points) so it can be passed where a (ServingInfo) -> Double is expected.
 */
class PointsForServingSizeRef(private val viewModel: FoodDetailViewModel) : Function1<ServingInfo, Double> {

	override fun invoke(servingInfo: ServingInfo): Double = viewModel.pointsForServingSize(servingInfo)
}
