/*
 * Lets callers compute points per serving without holding the view model. Each call goes straight
 * to it, and this class keeps no state of its own.
 */
package com.quabetro.spoonacular.detail.widgets

import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

class PointsServingFunction(
    private val viewModel: SpoonacularDetailViewModel
) : (ServingInfo) -> Double {
    /**
     * Exposes viewModel.calculatePoints as a plain (ServingInfo) -> Double function.
     */
    override fun invoke(p1: ServingInfo): Double = viewModel.calculatePoints(p1)
}
