/*
 * Passes on each user's loss plan. A null user or a user without a plan emits nothing, so
 * collectors keep the last plan.
 */
package com.selrovan.calculator

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import kotlinx.coroutines.flow.FlowCollector

class UserLossPlanMapper(private val collector: FlowCollector<LossPlan>) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.lossPlan?.let {
            collector.emit(it)
        }
    }
}
