/*
 * Maps each create-food view state to whether it can be saved and emits that flag downstream.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.flow.FlowCollector

internal class ValiditySwitchCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<CreateFoodViewState> {
    override suspend fun emit(value: CreateFoodViewState) {
        // Example: name "Oats", empty calories, the override section shown with value "2", and no
        // carbs or fat error gives true, while hiding that section makes it false.
        val valid = value.name.isNotEmpty() &&
            (value.nutrition.calories.isNotEmpty() ||
                (value.showOverrideBitesSection && value.overrideBitesValue.isNotEmpty())) &&
            !value.carbsHasError &&
            !value.fatHasError
        this.downstream.emit(valid)
    }
}
