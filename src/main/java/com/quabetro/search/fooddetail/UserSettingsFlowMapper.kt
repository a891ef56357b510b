/*
 * Maps each user to a triple of its pro flag, loss plan and decimal setting.
 * CalorieCommandCollector destructures the triple in that same order as isPro, userLossPlan and
 * useDecimals.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import kotlinx.coroutines.flow.FlowCollector

internal class UserSettingsFlowMapper(
    private val downstream: FlowCollector<Triple<Boolean, MealPlan, Boolean>>
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        downstream.emit(
            Triple(
                value.isPro,
                value.lossPlan,
                value.isUseDecimals
            )
        )
    }
}
