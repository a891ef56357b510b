package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.db.entities.User

/**
 * Filter class that only emits non-null user values.
 */
class NonNullUserFilter(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<User>,
) : kotlinx.coroutines.flow.FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // Null values are dropped, and downstream receives nothing for them.
        if (value != null) {
            downstream.emit(value)
        }
    }
}
