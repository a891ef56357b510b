/*
 * Turns each emitted User into a pair of its lossPlan and isUseDecimals flag and emits that pair
 * downstream, one pair for each user.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper to getting Pair
 */
class UserLossPlanCollector(
    val downstream: FlowCollector<Pair<MealPlan2, Boolean>>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        downstream.emit(value.lossPlan to value.isUseDecimals)
    }
}
