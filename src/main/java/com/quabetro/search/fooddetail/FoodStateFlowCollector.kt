/*
 * Takes the food out of each view state and passes it downstream; a state with no holder, or a
 * holder with no food, is skipped without an error.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.Food
import kotlinx.coroutines.flow.FlowCollector

internal class FoodStateFlowCollector(private val downstream: FlowCollector<Food>) : FlowCollector<FoodDetailViewState> {
    override suspend fun emit(value: FoodDetailViewState) {
        value.foodModel?.food?.let { downstream.emit(it) }
    }
}
