/*
 * Passes each non-null user from a stream of nullable users on to the downstream collector and
 * drops the nulls.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullUserFilter(
    private val downstream: FlowCollector<User>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
