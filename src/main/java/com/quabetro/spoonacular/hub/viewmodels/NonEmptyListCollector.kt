/*
 * Maps each emitted list to whether it has any elements and forwards that Boolean downstream.
 */
package com.quabetro.spoonacular.hub.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(value.isNotEmpty())
    }
}
