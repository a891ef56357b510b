/*
 * Turns each meal plan and boolean pair into a food holder for the view-model's current food and
 * emits it.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.FlowCollector
import foodmodel.FoodHolder

internal class PairToFoodStateCollector(
    private val upstream: FlowCollector<FoodHolder>,
    private val viewModel: FoodDetailProdViewModel
) : FlowCollector<Pair<MealPlan2, Boolean>> {

    override suspend fun emit(value: Pair<MealPlan2, Boolean>) {
        // The food is read when the pair arrives, so a pair that comes before any food is set is
        // dropped.
        viewModel.food?.let {
            upstream.emit(FoodHolder(it, value.first, value.second))
        }
    }
}
