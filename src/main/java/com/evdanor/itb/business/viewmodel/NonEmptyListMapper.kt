/*
 * Adapts a flow of lists into a flow of booleans, emitting true for each non-empty list received.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListMapper(private val upstream: FlowCollector<@JvmSuppressWildcards Boolean>) :
    FlowCollector<@JvmSuppressWildcards List<*>> {
    override suspend fun emit(value: List<*>) {
        upstream.emit(value.isNotEmpty())
    }
}
