/*
 * Turns a map of section titles to category lists into index entries that point at each section
 * header's row in a flattened list, and forwards them downstream. Sections are walked in the map's
 * iteration order.
 */
package com.evdanor.itb.business.viewmodel

import com.selrovan.compose.widgets.SectionIndexItem
import kotlinx.coroutines.flow.FlowCollector

class HeaderPositionMapper(
    private val downstream: FlowCollector<List<SectionIndexItem>>
) : FlowCollector<Map<String, List<Category>>> {
    override suspend fun emit(value: Map<String, List<Category>>) {
        val out = ArrayList<SectionIndexItem>()
        var running = 0
        for ((title, items) in value) {
            // For example, sections of 2 and 3 items put their headers at rows 0 and 3.
            out.add(SectionIndexItem(title, running))
            // each section takes one row for its header plus one per item
            running += items.size + 1
        }
        downstream.emit(out)
    }
}
