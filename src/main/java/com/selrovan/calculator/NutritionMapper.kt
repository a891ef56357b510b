/*
 * Narrows each calculator state to its nutrition and passes that on to the wrapped collector.
 */
package com.selrovan.calculator

import app.foodlog.EditableNutrition
import kotlinx.coroutines.flow.FlowCollector

class NutritionMapper(private val collector: FlowCollector<EditableNutrition>) : FlowCollector<CalculatorViewState> {
    override suspend fun emit(value: CalculatorViewState) {
        collector.emit(value.nutrition)
    }
}
