/*
 * Feeds progress data into the model's selectedIds collector each time the measurement state emits
 * a trigger. transformLatest cancels the previous trigger's flow when a new trigger arrives, so
 * only the latest date range keeps loading. A trigger with both a date range and a loss plan maps
 * to the repository's food data stream. Any other trigger maps to an empty flow that emits
 * nothing.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow

internal class ProgressFlowCollector(
    @JvmField val model: ProgressViewModel
) {
    suspend operator fun invoke() {
        model._measurementState
            .transformLatest { trigger ->
                emitAll(ProgressDataFlowBuilder(model).build(trigger))
            }
            .collect(model.selectedIds)
    }

    private class EmptyProgressFlow {
        fun build(): Flow<Nothing> {
            return flow {}
        }
    }

    private class ProgressDataFlowBuilder(
        @JvmField val model: ProgressViewModel
    ) {
        fun build(trigger: FoodTrigger): Flow<ProgressData> {
            val dateRange = trigger.dateRange
            return if (dateRange != null && trigger.userLossPlan != null) {
                model.progressRepository.getFoodFilledData(
                    dateRange.first,
                    dateRange.second,
                    trigger.dateRangeType
                ).asFlow()
            } else {
                EmptyProgressFlow().build()
            }
        }
    }
}
