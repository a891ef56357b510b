/*
 * Exposes the view model's getCost as a function from serving info to a double.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.common.entities.ServingInfo

class PointsForServingSizeReference(
    private val receiver: RecipeDetailViewModel,
) : (ServingInfo) -> Double {
    override fun invoke(p0: ServingInfo) = receiver.getCost(p0)
}
