/*
 * Wraps a user collector and forwards only non-null users, dropping null emissions from the
 * upstream flow.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class NonNullUserFilter(
    private val downstream: FlowCollector<User>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
