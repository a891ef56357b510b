package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes on every value except single-character strings
class SingleCharFilterFlow2(val upstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty strings pass; only strings of exactly one character are dropped.
        if (value.length != 1) {
            upstream.emit(value)
        }
    }
}
