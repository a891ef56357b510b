/*
 * Takes each emitted food and passes only its favorite flag on to the downstream collector.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.Food
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Food> {
    override suspend fun emit(value: Food) {
        downstream.emit(value.isFavorite)
    }
}
