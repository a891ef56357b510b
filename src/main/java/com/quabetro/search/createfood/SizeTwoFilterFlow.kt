/*
 * Forwards only lists of exactly two elements to the wrapped collector and silently drops all
 * others.
 */
package com.quabetro.search.createfood

import kotlinx.coroutines.flow.FlowCollector

internal class SizeTwoFilterFlow(
    private val upstream: FlowCollector<List<Boolean>>
) : FlowCollector<List<Boolean>> {

    override suspend fun emit(list: List<Boolean>) {
        if (list.size == 2) upstream.emit(list)
    }
}
