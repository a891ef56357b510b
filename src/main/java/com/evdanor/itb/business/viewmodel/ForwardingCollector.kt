package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to [downstream] unchanged (MappingFlow's mode other than 0).
 */
class ForwardingCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
