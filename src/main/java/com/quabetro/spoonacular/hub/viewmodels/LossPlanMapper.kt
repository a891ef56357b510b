package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * Mapper class that extracts loss plan and decimal usage from user.
 */
class LossPlanMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Pair<LossPlan?, Boolean>>,
) : kotlinx.coroutines.flow.FlowCollector<User> {
    override suspend fun emit(value: User) {
        // Both fields go out as one pair, so they always come from the same user.
        downstream.emit(value.lossPlan to value.isUseDecimals)
    }
}
