/*
 * Passes only non-null User values downstream; a null is dropped, and any non-User value throws
 * ClassCastException.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class FoodEntryRowUpdate(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val v = value as User? ?: return
        downstream.emit(v)
    }
}
