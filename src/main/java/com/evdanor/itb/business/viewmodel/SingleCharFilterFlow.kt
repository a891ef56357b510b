/*
 * Forwards strings except single-character ones: "a" is dropped, while "" and "ab" pass through.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SingleCharFilterFlow(private val upstream: FlowCollector<Any>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length != 1) upstream.emit(value)
    }
}
