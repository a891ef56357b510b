/*
 * Lets a nullable-user flow feed a non-null user collector, forwarding each non-null user and
 * dropping nulls.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class NonNullUserCollector(
    private val downstream: FlowCollector<User>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.let {
            downstream.emit(it)
        }
    }
}
