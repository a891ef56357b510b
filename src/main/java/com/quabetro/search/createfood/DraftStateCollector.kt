/*
 * Adapts a collector of nutrition values to accept whole create-food view states, forwarding only
 * each state's nutrition, in emission order.
 */
package com.quabetro.search.createfood

import app.foodlog.EditableNutrition
import kotlinx.coroutines.flow.FlowCollector

class DraftStateCollector(
    private val downstream: FlowCollector<EditableNutrition>,
) : FlowCollector<CreateFoodViewState> {
    override suspend fun emit(value: CreateFoodViewState) {
        this.downstream.emit(value.nutrition)
    }
}
