/*
 * Forwards each non-null User from upstream to the downstream collector and drops null emissions
 * without a trace, which narrows a nullable user stream.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper to getting non-nullable User
 */
class NonNullUserCollector(
    val downstream: FlowCollector<User>
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        if (value != null) downstream.emit(value)
    }
}
