package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the loss plan of each user that has one; users without a loss plan are skipped.
 */
class LossPlanFlowCollector(val downstream: FlowCollector<MealPlan2>) : FlowCollector<User?> {

  /**
   * A null user is skipped the same way, so downstream only receives non-null plans.
   */
  override suspend fun emit(value: User?) {
    val lossPlan = value?.lossPlan
    if (lossPlan != null) {
      downstream.emit(lossPlan)
    }
  }
}
