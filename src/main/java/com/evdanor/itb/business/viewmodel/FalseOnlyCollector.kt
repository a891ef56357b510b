package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes only false values on to the downstream collector.
internal class FalseOnlyCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A true value returns here without reaching the downstream collector.
        if (value) return
        downstream.emit(value)
    }
}
