/*
 * Passes each non-null User on to the downstream collector and drops every null value unseen.
 */
package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class NonNullUserCollector(
    private val downstream: FlowCollector<User>,
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.let { downstream.emit(it) }
    }
}
