/*
 * Groups each emitted restaurant list by the uppercased first letter of the name and passes the
 * map downstream.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.Restaurant
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantLetterGrouper(
    private val downstream: FlowCollector<Map<String, List<Restaurant>>>
) : FlowCollector<List<Restaurant>> {
    override suspend fun emit(value: List<Restaurant>) {
        // Group by restaurant name first letter.
        downstream.emit(
            value.groupBy { item ->
                item.name.firstOrNull()?.toString()?.uppercase().orEmpty().let {
                    // The check is a string range, so a name starting with "b" goes under "B".
                    // Empty names and digits go under "#".
                    if (it in "A".."Z") it else "#"
                }
            }
        )
    }
}
