/*
 * Maps each emitted integer cyclically onto items, shifted by offset, and forwards the picked
 * string upstream.
 */
package com.selrovan.compose.widgets

import kotlinx.coroutines.flow.FlowCollector

class CyclicListCollector(
    val upstream: FlowCollector<String>,
    val offset: Int,
    val items: List<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // With three items and offset 1, value 2 gives index 0.
        upstream.emit(items[(value + offset) % items.size])
    }
}
