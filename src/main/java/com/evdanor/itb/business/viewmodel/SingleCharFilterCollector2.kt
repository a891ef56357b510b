/*
 * Forwards each string downstream unless it has exactly one character; empty strings are forwarded
 * too.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SingleCharFilterCollector2(
    val upstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Single-character input is not passed on
        if (value.length != 1) {
            upstream.emit(value)
        }
    }
}
