/*
 * Wraps a flow collector so that null values are dropped and every non-null value is passed to the
 * downstream collector unchanged.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Descriptor:
// (Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object; => emit(Object, Continuation)
class NonNullFlowFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return if (value != null) {
            downstream.emit(value)
        } else {
            Unit
        }
    }
}
