/*
 * Groups each emitted list of brand foods by the uppercased first character of its name and emits
 * the resulting map downstream.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.BrandFood
import kotlinx.coroutines.flow.FlowCollector

class BrandFoodAlphabetGrouper(
    private val upstream: FlowCollector<Map<String, List<BrandFood>>>
) : FlowCollector<List<BrandFood>> {
    override suspend fun emit(value: List<BrandFood>) {
        // The linked map keeps letter keys in first-seen order, so input sorted by name yields
        // sorted sections.
        val grouped = linkedMapOf<String, MutableList<BrandFood>>()
        for (item in value) {
            val key = item.name?.firstOrNull()?.uppercase()
            // Names without a leading A-Z letter are grouped under "#"
            val letter = if (key == null || key < "A" || key > "Z") "#" else key
            grouped.getOrPut(letter) { mutableListOf() }.add(item)
        }
        upstream.emit(grouped)
    }
}
